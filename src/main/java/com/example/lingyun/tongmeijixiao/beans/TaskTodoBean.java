/*
 * Serializable to-do task that joins workflow and business data. processDefKey and processInsId
 * identify the process, taskId and taskKey identify the step, and businessKey identifies the
 * application the task belongs to. All accessors are plain and unchecked.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 待办任务（activiti-rest/wf/task-todo-list）
 */
public class TaskTodoBean implements Serializable {
    private String processDefKey;    // 流程定义key
    private String processInsId;    // 流程实例id
    private String taskId;    // 任务id
    /**
     * businessKey holds the application id, the value that QingJiaGuanLiBean keeps in id on
     * application rows.
     */
    private String businessKey;    // 申请id
    private String taskKey;    // 任务节点
    private String taskName;    // 任务名称
    /**
     * Primitive long, so a task whose creation time was never set reads as 0.
     */
    private long createTime;    // 创建时间

    public String getProcessDefKey() {
        return processDefKey;
    }

    public void setProcessDefKey(String processDefKey) {
        this.processDefKey = processDefKey;
    }

    public String getProcessInsId() {
        return processInsId;
    }

    public void setProcessInsId(String processInsId) {
        this.processInsId = processInsId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getBusinessKey() {
        return businessKey;
    }

    public void setBusinessKey(String businessKey) {
        this.businessKey = businessKey;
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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
