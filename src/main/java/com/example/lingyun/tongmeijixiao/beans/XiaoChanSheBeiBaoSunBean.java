package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 已损物品：api-scrap/list 的一行。
 */
public class XiaoChanSheBeiBaoSunBean implements Serializable {
    private String id;    // 报损id
    private String assetName;    // 资产名称
    private String code;    // 资产编号
    private long created;    // 报损时间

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
