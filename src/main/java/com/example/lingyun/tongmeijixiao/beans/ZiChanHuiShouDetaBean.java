/*
 * Serializable holder for the detail of one asset-recovery application, read and written only
 * through plain accessors with no validation. Unlike the list row, created is kept as a String,
 * and the original value is text rather than a number. Any caller must convert both before
 * formatting or arithmetic. The status codes match the list row type's codes for the same names.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 资产回收详情（api-input/view）。orgName 是资产原属部门，created 是毫秒时间戳的文字。
 */
public class ZiChanHuiShouDetaBean implements Serializable {
    private String currentStatus;    // UNSTART / DOING / PASS / UNPASS
    private int inputStatus;    // 0 待回收 / 1 回收中 / 2 回收完成
    private String creator;    // 申请人
    /**
     * assetCode, assetName and assetModel describe the asset as text, while assetNum is an int, so
     * an unset quantity reads as 0 rather than null.
     */
    private String assetCode;    // 资产编号
    private String orgName;    // 原属部门
    private String assetName;    // 资产名称
    private String assetModel;    // 规格型号
    private int assetNum;    // 数量
    /**
     * This value is a String and stays null until set, so it has to be parsed, with a null check,
     * before any calculation.
     */
    private String yuanzhi;    // 原值
    /**
     * This holds milliseconds as text, so it needs Long.parseLong before any date formatting. That
     * call throws NumberFormatException on null or non-digit text.
     */
    private String created;    // 申请时间
    private String condition;    // 资产状况
    private String reason;    // 回收原因

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public int getInputStatus() {
        return inputStatus;
    }

    public void setInputStatus(int inputStatus) {
        this.inputStatus = inputStatus;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getAssetCode() {
        return assetCode;
    }

    public void setAssetCode(String assetCode) {
        this.assetCode = assetCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public String getAssetModel() {
        return assetModel;
    }

    public void setAssetModel(String assetModel) {
        this.assetModel = assetModel;
    }

    public int getAssetNum() {
        return assetNum;
    }

    public void setAssetNum(int assetNum) {
        this.assetNum = assetNum;
    }

    public String getYuanzhi() {
        return yuanzhi;
    }

    public void setYuanzhi(String yuanzhi) {
        this.yuanzhi = yuanzhi;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
