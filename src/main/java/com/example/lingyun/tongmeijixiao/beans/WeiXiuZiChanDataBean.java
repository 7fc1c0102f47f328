/*
 * Holds one asset record: name, model, count, org name, in and output times, life, yuanzhi, and
 * both a user id and a user name. Each field has a plain getter and setter; nothing is derived or
 * checked.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

public class WeiXiuZiChanDataBean implements Serializable {
    private String assetName;
    /**
     * Times are kept as strings exactly as set; nothing parses them, so their format is whatever
     * the source supplies.
     */
    private String inTime;
    /**
     * life and num are primitive ints, so both read 0 when never set.
     */
    private int life;
    private String model;
    private int num;
    private String orgName;
    private String outputTime;
    private String userId;   //  领用人
    private String yuanzhi;
    /**
     * Stored independently of userId; nothing here keeps the two in step.
     */
    private String userName;
    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public int getLife() {
        return life;
    }

    public void setLife(int life) {
        this.life = life;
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

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOutputTime() {
        return outputTime;
    }

    public void setOutputTime(String outputTime) {
        this.outputTime = outputTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getYuanzhi() {
        return yuanzhi;
    }

    public void setYuanzhi(String yuanzhi) {
        this.yuanzhi = yuanzhi;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
