/*
 * Holds one scrap-list row as flat serializable fields with get/set pairs and no checks.
 * Application rows and task rows share the class, so fields used only by the other kind read null
 * or 0.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 资产报损列表的一行：我的申请与全部申请（api-scrap/list、list-all），或待办、已办任务（task-todo-list、task-done-list）。
 * 报损申请的流程实例id叫 instanceId，任务行的叫 processInsId。时间都是毫秒时间戳。
 */
public class ZiChanBaoSunBean implements Serializable {
    /**
     * On task rows the application id is in businessKey instead, so code that needs the
     * application id for either kind has to take whichever field is set.
     */
    private String id;    // 申请id
    private String status;    // UNSTART / DOING / PASS / UNPASS
    /**
     * instanceId and processInsId hold the same kind of id under two names, so a reader should
     * take the non-null one, e.g. instanceId on an application row.
     */
    private String instanceId;    // 流程实例id（申请行）
    private String processInsId;    // 流程实例id（任务行）
    private String name;    // 资产名称
    /**
     * inTime is a long here but a yyyy-MM-dd String (inTimeApp) in ZiChanBaoSunDeta, so the list
     * view and the detail view format it differently.
     */
    private long inTime;    // 购入时间
    private String taskId;    // 任务id
    private String taskKey;    // 任务节点
    private String taskName;    // 任务名称
    private String businessKey;    // 申请id（任务行）
    private long createTime;    // 任务创建时间
    /**
     * Reads 0 on rows with no completion; endTime - createTime gives the task's duration, e.g.
     * 7200000 ms is two hours.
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

    public String getProcessInsId() {
        return processInsId;
    }

    public void setProcessInsId(String processInsId) {
        this.processInsId = processInsId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getInTime() {
        return inTime;
    }

    public void setInTime(long inTime) {
        this.inTime = inTime;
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
