/*
 * Stores one maintenance row of any of the three kinds as flat fields, each with a plain get/set
 * pair and no checks. A row of one kind does not use the other kinds' fields, so those stay null
 * for strings and 0 for numbers if nothing sets them. The class declares no serialVersionUID, so
 * the JVM derives one from the class shape, and any field change alters it.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 维修记录。一个类装三种行：维修申报（api-repairApply/list）、待办任务（task-todo-list）、已办任务（task-done-list）。
 * Times are epoch milliseconds.
 */
public class WeiXiuGuanLiBean implements Serializable {
    /**
     * On a task row the apply id sits in businessKey instead, so code that needs the apply id for
     * any row has to check both fields.
     */
    private String id;    // 申报id
    private String status;    // UNSTART / DOING / PASS / UNPASS
    /**
     * Plays the same role as processInsId below, and the row kind decides which of the two is
     * filled.
     */
    private String instanceId;    // 流程实例id（申报行）
    private String creator;    // 申报人
    private long created;    // 申报时间
    private String assetName;    // 资产名称
    /**
     * An unset int reads 0, which is also the first repair state in the list, so a missing value
     * and a real 0 look alike.
     */
    private int repairStatus;    // 维修状态：0 待领取，1 维修中，2 已处理
    /**
     * The same overlap applies here: an unset result reads as the first outcome in the list.
     */
    private int result;    // 维修结果：0 维修成功，1 维修失败，2 需要更换
    private String taskId;    // 任务id
    private String taskKey;    // 任务节点
    private String taskName;    // 任务名称
    private String processInsId;    // 流程实例id（任务行）
    private String businessKey;    // 申报id（任务行）
    private long createTime;    // 任务创建时间
    /**
     * Only a finished task has a completion time; on other rows this long stays 0 unless something
     * sets it.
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

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public int getRepairStatus() {
        return repairStatus;
    }

    public void setRepairStatus(int repairStatus) {
        this.repairStatus = repairStatus;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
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

    public String getProcessInsId() {
        return processInsId;
    }

    public void setProcessInsId(String processInsId) {
        this.processInsId = processInsId;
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
