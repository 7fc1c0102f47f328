/*
 * Serializable process node carrying two executor pairs: the server's default pair (executor and
 * executorCN) and the pair chosen in the app (nameId and name).
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 流程节点（wf/definition/tasks）。name and nameId hold the executor picked on the client.
 */
public class TaskProcessListBean implements Serializable {
    private String taskId;    // 节点id，如 usertask2
    private String taskName;    // 节点名称
    /**
     * executor is an account and executorCN a display name; both should describe the same person.
     */
    private String executor;    // 默认执行人账号
    private String executorCN;    // 默认执行人姓名
    /**
     * name and nameId start as null and should be set together; a node where no choice was made
     * holds only the default pair.
     */
    private String name;    // 已选执行人姓名
    private String nameId;    // 已选执行人账号

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getExecutor() {
        return executor;
    }

    public void setExecutor(String executor) {
        this.executor = executor;
    }

    public String getExecutorCN() {
        return executorCN;
    }

    public void setExecutorCN(String executorCN) {
        this.executorCN = executorCN;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameId() {
        return nameId;
    }

    public void setNameId(String nameId) {
        this.nameId = nameId;
    }
}
