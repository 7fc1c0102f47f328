/*
 * Mutable, serializable holder for one row of an asset-requisition list, accessed only through
 * plain getters and setters. One type serves two shapes. Application rows fill id, status,
 * processInsId, orgName, created and outputStatus, while task rows fill taskId, taskKey, taskName,
 * businessKey, createTime and endTime. Fields of the shape not filled keep their Java defaults:
 * null for strings and 0 for numbers.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 资产领用的一行：申请（api-outputApply/list）或任务（task-todo-list、task-done-list）。Times are epoch milliseconds.
 */
public class ZiChanLingYongListBean implements Serializable {
    /**
     * Task rows carry this key in businessKey instead, so code that opens the detail must choose
     * the field by row kind.
     */
    private String id;    // 申请id
    private String status;    // UNSTART / DOING / PASS / UNPASS
    private String processInsId;    // 流程实例id
    private String orgName;    // 领用部门
    /**
     * created, createTime and endTime are long milliseconds, and an unset one reads as 0, so check
     * for 0 before showing a time.
     */
    private long created;    // 申请时间
    /**
     * This int status code reads as 0 when unset, and the code here defines no mapping of its
     * values.
     */
    private int outputStatus;    // 发料状态
    private String taskId;    // 任务id
    private String taskKey;    // 任务节点
    private String taskName;    // 任务名称
    /**
     * This matches id on an application row, so both fields must be checked when rows of the two
     * shapes are compared.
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

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public int getOutputStatus() {
        return outputStatus;
    }

    public void setOutputStatus(int outputStatus) {
        this.outputStatus = outputStatus;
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
