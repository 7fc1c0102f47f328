/*
 * Holds the detail of one transfer application as flat serializable fields with get/set pairs and
 * no checks. It carries no application id, so the caller has to keep that. Both status fields
 * match those of ZiChanDiaoBoBean, but created here is text rather than a long.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 资产调拨详情（api-exchange/view）。created 是毫秒时间戳的文字。
 */
public class ZiChanDiaoBoDeta implements Serializable {
    private String currentStatus;    // UNSTART / DOING / PASS / UNPASS
    /**
     * Defaults to 0 when unset, which is also the first listed transfer state.
     */
    private int exchangeStatus;    // 0 待调拨 / 1 调拨中 / 2 调拨完成
    private String creator;    // 申请人
    private String assetCode;    // 资产编号
    /**
     * Only the receiving department has an id; the sending one has just a name, so anything that
     * needs the source department's id cannot get it from this object.
     */
    private String inputOrgId;    // 调入部门id
    private String inputOrgName;    // 调入部门
    private String outputOrgName;    // 调出部门
    private String assetName;    // 资产名称
    private String assetModel;    // 规格型号
    /**
     * An unset count reads 0, just like a real zero.
     */
    private int assetNum;    // 数量
    /**
     * Text, not a number, so arithmetic needs parsing, e.g. Double.parseDouble("1500") gives
     * 1500.0.
     */
    private String yuanzhi;    // 原值
    /**
     * Parse before formatting or comparing: Long.parseLong(created) gives a millisecond value of
     * the kind ZiChanDiaoBoBean holds as a long, and a null or non-numeric string makes it throw
     * NumberFormatException.
     */
    private String created;    // 申请时间
    /**
     * condition and reason are free text with no checks.
     */
    private String condition;    // 资产状况
    private String reason;    // 调拨原因

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public int getExchangeStatus() {
        return exchangeStatus;
    }

    public void setExchangeStatus(int exchangeStatus) {
        this.exchangeStatus = exchangeStatus;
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

    public String getInputOrgId() {
        return inputOrgId;
    }

    public void setInputOrgId(String inputOrgId) {
        this.inputOrgId = inputOrgId;
    }

    public String getInputOrgName() {
        return inputOrgName;
    }

    public void setInputOrgName(String inputOrgName) {
        this.inputOrgName = inputOrgName;
    }

    public String getOutputOrgName() {
        return outputOrgName;
    }

    public void setOutputOrgName(String outputOrgName) {
        this.outputOrgName = outputOrgName;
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
