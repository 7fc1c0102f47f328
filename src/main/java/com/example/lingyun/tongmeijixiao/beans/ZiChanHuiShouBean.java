/*
 * Mutable, serializable holder for one row of an asset-recovery list, with no logic beyond plain
 * getters and setters that store and return values unchecked. One type serves two row shapes.
 * Application rows fill id, currentStatus, processInsId, assetName, created and inputStatus, while
 * task rows fill the task fields and carry the application key in businessKey. Any field left
 * unset keeps its Java default: null for strings and 0 for the long and int fields.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 资产回收列表的一行：我的申请、待处理（api-input/list），或待办、已办任务。时间都是毫秒时间戳。
 */
public class ZiChanHuiShouBean implements Serializable {
    /**
     * Task rows hold the same key in businessKey instead, so code that needs the application key
     * must pick the field by which kind of row it has.
     */
    private String id;    // 申请id
    private String currentStatus;    // UNSTART / DOING / PASS / UNPASS
    private String processInsId;    // 流程实例id
    private String assetName;    // 资产名称
    /**
     * This and the two task times are long millisecond values rather than formatted text, and an
     * unset one reads as 0, so check for 0 before formatting.
     */
    private long created;    // 申请时间
    /**
     * This int code is kept beside the string currentStatus, and nothing here ties the two
     * together, so read each on its own.
     */
    private int inputStatus;    // 0 待回收 / 1 回收中 / 2 回收完成
    private String taskId;    // 任务id
    private String taskKey;    // 任务节点
    private String taskName;    // 任务名称
    private String businessKey;    // 申请id（任务行）
    /**
     * For a task that is still open, endTime keeps whatever the source sent, or 0 if it was never
     * set.
     */
    private long createTime;    // 任务创建时间
    private long endTime;    // 任务完成时间

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public String getProcessInsId() {
        return processInsId;
    }

    public void setProcessInsId(String processInsId) {
        this.processInsId = processInsId;
    }

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public int getInputStatus() {
        return inputStatus;
    }

    public void setInputStatus(int inputStatus) {
        this.inputStatus = inputStatus;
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
