/*
 * Serializable holder for one asset-requisition application plus its item lines, read and written
 * only through plain accessors. The header fields describe the request and the requesting
 * department. items holds the lines as ZiChanLingYongItemBean objects. setItems stores the list
 * reference as given and getItems returns that same reference, so changes made to the returned
 * list show up in this bean.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 资产领用申请详情（api-outputApply/view）。requireTime is epoch milliseconds as a string.
 */
public class ZiChanLingYongBean implements Serializable {
    private String id;    // 申请id
    /**
     * Named status here, where the recovery types call it currentStatus, with the same four codes.
     */
    private String status;    // UNSTART / DOING / PASS / UNPASS
    /**
     * An unset value reads as 0, the same as the first code, so 0 alone can't tell unset from 待发料.
     */
    private int outputStatus;    // 0 待发料 1 已发料 2 发料完成
    private String creator;    // 申请人
    private String kind;    // 资产种类
    private String orgId;    // 领用部门id
    private String orgName;    // 领用部门
    /**
     * This is text, not a long, so parse it before formatting.
     */
    private String requireTime;    // 领用时间
    private String reason;    // 领用原因
    /**
     * This is null until set, so check it before iterating.
     */
    private List<ZiChanLingYongItemBean> items;    // 领用明细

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

    public int getOutputStatus() {
        return outputStatus;
    }

    public void setOutputStatus(int outputStatus) {
        this.outputStatus = outputStatus;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getRequireTime() {
        return requireTime;
    }

    public void setRequireTime(String requireTime) {
        this.requireTime = requireTime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public List<ZiChanLingYongItemBean> getItems() {
        return items;
    }

    public void setItems(List<ZiChanLingYongItemBean> items) {
        this.items = items;
    }
}
