/*
 * Holds the detail of one scrap application as flat serializable fields with get/set pairs and no
 * checks. It has no id field, so the caller has to keep track of which application the detail
 * belongs to.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 资产报损详情（api-scrap/view）。org 是申报部门的名称，inTimeApp 是 yyyy-MM-dd 的购入时间。
 */
public class ZiChanBaoSunDeta implements Serializable {
    private String status;    // UNSTART / DOING / PASS / UNPASS
    private String creator;    // 申请人
    private String org;    // 申报部门
    private String name;    // 资产名称
    private String model;    // 型号规格
    private String code;    // 资产编号
    /**
     * number defaults to 0 when unset, so a zero count and an absent one look the same.
     */
    private int number;    // 数量
    /**
     * Kept as text, so a sum or comparison needs parsing, e.g. new BigDecimal("3500.00") keeps
     * both decimals exactly.
     */
    private String yuanzhi;    // 资产原值
    private String inTimeApp;    // 购入时间
    /**
     * life is text as well, so a year count has to be parsed before any arithmetic.
     */
    private String life;    // 已使用年限
    /**
     * reason is free text with no length or content check here.
     */
    private String reason;    // 报损原因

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

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getYuanzhi() {
        return yuanzhi;
    }

    public void setYuanzhi(String yuanzhi) {
        this.yuanzhi = yuanzhi;
    }

    public String getInTimeApp() {
        return inTimeApp;
    }

    public void setInTimeApp(String inTimeApp) {
        this.inTimeApp = inTimeApp;
    }

    public String getLife() {
        return life;
    }

    public void setLife(String life) {
        this.life = life;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
