/*
 * Serializable approval step that covers both finished approvals and current tasks, so an instance
 * may leave fields such as approveDate or advice at their defaults. taskName and name are two
 * separate node-name fields, and userName and userId describe one approver as a display name and
 * as an account. All accessors are plain and unchecked.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 审批记录（query-approveinfo-by-insid）或当前任务（query-current-tasks-by-insid）。
 * userId is the user name that getSign takes; isCurrentTask is set on the client, not sent.
 */
public class TaskBean implements Serializable {
    private String taskName;    // 任务名称
    private String name;    // 当前节点名称
    private String userName;    // 审批人
    private String userId;    // 审批人账号
    /**
     * Primitive long, so a task with no approval time reads as 0.
     */
    private long approveDate;    // 审批时间
    /**
     * Kept as a string; a value other than YES, NO or EXCHANGE is stored unchanged.
     */
    private String approveStatus;    // YES / NO / EXCHANGE
    private String advice;    // 审批意见
    /**
     * Stored as "true" or "false" text rather than a boolean, so tests must compare strings, for
     * example "true".equals(getIsCurrentTask()), which also handles null.
     */
    private String isCurrentTask;    // "true" / "false"

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getApproveDate() {
        return approveDate;
    }

    public void setApproveDate(long approveDate) {
        this.approveDate = approveDate;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getAdvice() {
        return advice;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public String getIsCurrentTask() {
        return isCurrentTask;
    }

    public void setIsCurrentTask(String isCurrentTask) {
        this.isCurrentTask = isCurrentTask;
    }
}
