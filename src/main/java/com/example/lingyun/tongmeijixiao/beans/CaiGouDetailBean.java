/*
 * Flat Serializable record shared by four server lists, so which fields hold values depends on the
 * list a row came from. The rest stay null, or 0 for the long times. Accessors only read and write
 * fields, with no checks or conversion.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 采购申请。一个类装四种行：我的申请（api-purchase-apply/list、view）、评估列表（assess-list）、
 * 待办任务（task-todo-list）、已办任务（task-done-list）。Times are epoch milliseconds.
 */
public class CaiGouDetailBean implements Serializable {
    private String id;    // 采购申请id
    private String status;    // UNASSESS / ASSESSING / UNSTART / DOING / PASS / UNPASS
    private String processInsId;    // 流程实例id
    /**
     * Per its note, this carries the same kind of id as processInsId for application rows, so
     * readers must know which of the two their list fills.
     */
    private String instanceId;    // 流程实例id（我的申请行）
    private String creator;    // 申请人
    /**
     * A primitive long, so an unset time reads 0, not null; the same holds for requireTime,
     * createTime and endTime.
     */
    private long created;    // 申请时间
    private String orgId;    // 申请部门
    private String purchaseTypeId;    // 采购类型id
    private String purchaseTypeName;    // 采购类型
    private long requireTime;    // 申请日期
    private String reason;    // 购置原因
    /**
     * Kept as a String and never parsed here, so the amount reaches the UI in whatever form the
     * server sends.
     */
    private String expectCost;    // 评估总价
    /**
     * Null when unset; getItems hands back this same list, so changes to it show in the bean.
     */
    private List<CaiGouDetailList> items;    // 采购明细
    private String taskId;    // 任务id
    private String taskKey;    // 任务节点
    private String taskName;    // 任务名称
    /**
     * For task rows this is the application id, the link from a task to the id of an application
     * row.
     */
    private String businessKey;    // 申请id（任务行）
    private long createTime;    // 任务创建时间
    private long endTime;    // 任务完成时间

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

    public String getProcessInsId() {
        return processInsId;
    }

    public void setProcessInsId(String processInsId) {
        this.processInsId = processInsId;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getPurchaseTypeId() {
        return purchaseTypeId;
    }

    public void setPurchaseTypeId(String purchaseTypeId) {
        this.purchaseTypeId = purchaseTypeId;
    }

    public String getPurchaseTypeName() {
        return purchaseTypeName;
    }

    public void setPurchaseTypeName(String purchaseTypeName) {
        this.purchaseTypeName = purchaseTypeName;
    }

    public long getRequireTime() {
        return requireTime;
    }

    public void setRequireTime(long requireTime) {
        this.requireTime = requireTime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getExpectCost() {
        return expectCost;
    }

    public void setExpectCost(String expectCost) {
        this.expectCost = expectCost;
    }

    public List<CaiGouDetailList> getItems() {
        return items;
    }

    public void setItems(List<CaiGouDetailList> items) {
        this.items = items;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getBusinessKey() {
        return businessKey;
    }

    public void setBusinessKey(String businessKey) {
        this.businessKey = businessKey;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
