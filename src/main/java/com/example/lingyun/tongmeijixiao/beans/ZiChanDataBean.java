/*
 * Holds the asset facts returned by a lookup by code as flat serializable fields with get/set
 * pairs; there is no id or code field, so the caller keeps the code it searched with.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 按编码查到的资产（find-by-code-scrap / exchange / input）。num、yuanzhi 是数字，outputTime 是毫秒时间戳或日期文字。
 */
public class ZiChanDataBean implements Serializable {
    private String assetName;    // 资产名称
    private String model;    // 型号规格
    private int num;    // 数量
    /**
     * An int here, so only whole values fit, unlike the double yuanzhi in XiaoChanSheBeiBean and
     * the String one in the detail beans.
     */
    private int yuanzhi;    // 原值
    /**
     * This String can hold either form, so an all-digit value such as "1600000000000" has to be
     * read as milliseconds and anything else as date text.
     */
    private String outputTime;    // 领用日期
    private String orgName;    // 所属部门

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getYuanzhi() {
        return yuanzhi;
    }

    public void setYuanzhi(int yuanzhi) {
        this.yuanzhi = yuanzhi;
    }

    public String getOutputTime() {
        return outputTime;
    }

    public void setOutputTime(String outputTime) {
        this.outputTime = outputTime;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
