/*
 * Serializable description of one next approval node: its id and name, plus a default executor
 * given both as an account and as a display name.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 下一审批节点（wf/definition/next-tasks）
 */
public class NextTasksListBean implements Serializable {
    private String taskId;    // 节点id
    private String taskName;    // 节点名称
    /**
     * executor and executorCN describe the same person, so when one is changed the other should be
     * changed with it.
     */
    private String executor;    // 默认执行人账号
    private String executorCN;    // 默认执行人姓名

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
}
