/*
 * Holds one vehicle-use row of any of the three kinds as flat serializable fields with get/set
 * pairs and no checks. Fields that a row kind does not use read null or 0. Unlike
 * ZiChanBaoSunBean, there is only one process-instance field, processInsId, for every row kind.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 用车记录。一个类装三种行：我的申请（car-apply/list、view）、待办任务（task-todo-list）、已办任务（task-done-list）。
 * Times are epoch milliseconds.
 */
public class YongCheListBean implements Serializable {
    /**
     * On a task row the apply id is in businessKey, so linking a task back to its application
     * means reading businessKey, not id.
     */
    private String id;    // 申请id
    private String status;    // UNSTART / DOING / PASS / UNPASS
    private String processInsId;    // 流程实例id
    private String creator;    // 申请人
    private long created;    // 申请时间
    /**
     * An unset int reads 0, the same as the first listed car status, so absence and that state
     * look alike.
     */
    private int carStatus;    // 0 未借出 / 1 已借出 / 2 已归还
    private String destination;    // 目的地
    /**
     * The trip length in days is (estimateBackDate - estimateOutDate) / 86400000; for example, a
     * difference of 172800000 ms is 2 days.
     */
    private long estimateOutDate;    // 预计外出日期
    private long estimateBackDate;    // 预计回归日期
    /**
     * Stored as plain text with no format check.
     */
    private String creatorTel;    // 用车人电话
    /**
     * entourage is a single String, so several companions can only arrive as one text value.
     */
    private String entourage;    // 随行人员
    private String reason;    // 用车事由
    private String taskId;    // 任务id
    private String taskKey;    // 任务节点
    private String taskName;    // 任务名称
    private String businessKey;    // 申请id（任务行）
    /**
     * createTime and endTime date the task, while created dates the application; an unfinished
     * task leaves endTime at 0 if nothing sets it.
     */
    private long createTime;    // 任务创建时间
    /**
     * A done task's handling time is endTime - createTime; for example, 3600000 ms is one hour.
     */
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

    public int getCarStatus() {
        return carStatus;
    }

    public void setCarStatus(int carStatus) {
        this.carStatus = carStatus;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public long getEstimateOutDate() {
        return estimateOutDate;
    }

    public void setEstimateOutDate(long estimateOutDate) {
        this.estimateOutDate = estimateOutDate;
    }

    public long getEstimateBackDate() {
        return estimateBackDate;
    }

    public void setEstimateBackDate(long estimateBackDate) {
        this.estimateBackDate = estimateBackDate;
    }

    public String getCreatorTel() {
        return creatorTel;
    }

    public void setCreatorTel(String creatorTel) {
        this.creatorTel = creatorTel;
    }

    public String getEntourage() {
        return entourage;
    }

    public void setEntourage(String entourage) {
        this.entourage = entourage;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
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
