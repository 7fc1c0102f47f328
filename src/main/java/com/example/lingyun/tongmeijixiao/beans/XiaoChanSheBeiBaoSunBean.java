/*
 * Holds the four fields one scrap list row needs: the id, name and code as strings and the
 * creation time as a long, each with a plain get/set pair.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 报损记录（api-scrap/list 的一行，校产设备里的已损列表）。created 是毫秒时间戳。
 */
public class XiaoChanSheBeiBaoSunBean implements Serializable {
    private String id;    // 申请id
    private String assetName;    // 资产名称
    private String code;    // 资产编号
    /**
     * A long defaults to 0, so a row without a time reads as the epoch itself.
     */
    private long created;    // 申请时间

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }
}
