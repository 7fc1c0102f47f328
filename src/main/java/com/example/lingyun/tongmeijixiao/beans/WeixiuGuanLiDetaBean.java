/*
 * Carries the detail of one repair application as plain serializable fields with get/set pairs and
 * no checks. Most asset facts, such as code, model, value and dates, are kept as the text they
 * arrive in; num and result are the only ints. Nothing here ties typeId to typeName or status to
 * result, so each field is stored exactly as given.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 维修申报详情（api-repairApply/view）：申报、所报修的资产和维修处理的结果。
 */
public class WeixiuGuanLiDetaBean implements Serializable {
    /**
     * Holds the apply id, which WeiXiuGuanLiBean rows carry in id or in businessKey.
     */
    private String id;    // 申报id
    private String status;    // UNSTART / DOING / PASS / UNPASS
    private String creator;    // 申报人
    /**
     * typeId and typeName are set independently, so changing one does not update the other.
     */
    private String typeId;    // 维修类型id
    private String typeName;    // 维修类型
    private String assetCode;    // 资产编号
    private String assetName;    // 资产名称
    private String assetModel;    // 规格型号
    /**
     * An unset int reads 0, the same as a real zero count.
     */
    private int num;    // 数量
    /**
     * Kept as a String, so arithmetic needs parsing first, e.g. Double.parseDouble("1200.50")
     * gives 1200.5; XiaoChanSheBeiBean keeps its yuanzhi as a double.
     */
    private String yuanzhi;    // 原值
    private String orgName;    // 使用部门
    private String userName;    // 使用人
    /**
     * outputTime and inTime are Strings here, not the long timestamps used in the list beans, so
     * they are shown or parsed as text.
     */
    private String outputTime;    // 领用日期
    private String inTime;    // 购入日期
    private String description;    // 报修内容
    /**
     * advice and result belong to the handling step; advice is null and result 0 when nothing sets
     * them.
     */
    private String advice;    // 处理意见
    /**
     * 0 is both a real outcome code and the default, so an unfilled result reads as the first
     * outcome.
     */
    private int result;    // 维修结果：0 维修成功，1 维修失败，2 需要更换

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getAssetCode() {
        return assetCode;
    }

    public void setAssetCode(String assetCode) {
        this.assetCode = assetCode;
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

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getYuanzhi() {
        return yuanzhi;
    }

    public void setYuanzhi(String yuanzhi) {
        this.yuanzhi = yuanzhi;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOutputTime() {
        return outputTime;
    }

    public void setOutputTime(String outputTime) {
        this.outputTime = outputTime;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAdvice() {
        return advice;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
