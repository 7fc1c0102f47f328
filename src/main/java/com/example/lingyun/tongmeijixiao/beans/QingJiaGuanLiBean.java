/*
 * Serializable leave record shared by three kinds of row, so each instance fills only the fields
 * its kind carries, and every other field stays at its Java default: null for the strings and 0
 * for the long times. Application rows carry id, status and the leave details, while task rows add
 * taskId, taskKey, taskName, businessKey and the task times. Code that reads a row must know its
 * kind before trusting a field. All accessors are plain and unchecked.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 请假记录。一个类装三种行：我的申请（leave-apply/list、view）、待办任务（task-todo-list）、已办任务（task-done-list）。
 * Times are epoch milliseconds. leaveDays is a String so that setText(getLeaveDays()) shows the text.
 */
public class QingJiaGuanLiBean implements Serializable {
    /**
     * On task rows the application id arrives in businessKey instead, so code that needs the
     * application id must choose the field by row kind.
     */
    private String id;    // 申请id
    /**
     * Status is a free string; a value outside the four listed is stored as is, with no mapping or
     * check.
     */
    private String status;    // UNSTART / DOING / PASS / UNPASS
    private String processInsId;    // 流程实例id
    private String creator;    // 申请人
    /**
     * Each long time here (created, startDate, endDate, createTime, endTime) is 0 when the row
     * kind lacks it, and as epoch milliseconds a 0 would format as the start of 1970 if shown
     * unchecked.
     */
    private long created;    // 申请时间
    /**
     * leaveTypeId and leaveType are the id and the display name of the same type, so they should
     * be changed together.
     */
    private String leaveTypeId;    // 请假类型id
    private String leaveType;    // 请假类型
    private long startDate;    // 开始日期
    private long endDate;    // 结束日期
    /**
     * As a String, leaveDays keeps whatever text was set, such as "1.5", with no rounding or
     * parsing.
     */
    private String leaveDays;    // 请假天数
    private String courseArrangement;    // 课程安排
    private String reason;    // 请假事由
    private String taskId;    // 任务id
    private String taskKey;    // 任务节点
    private String taskName;    // 任务名称
    /**
     * Holds the same application id that id holds on application rows; it is filled only on task
     * rows.
     */
    private String businessKey;    // 申请id（任务行）
    private long createTime;    // 任务创建时间
    /**
     * endTime is when the task was finished, which is separate from endDate, the last day of the
     * leave.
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

    public String getLeaveTypeId() {
        return leaveTypeId;
    }

    public void setLeaveTypeId(String leaveTypeId) {
        this.leaveTypeId = leaveTypeId;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getLeaveDays() {
        return leaveDays;
    }

    public void setLeaveDays(String leaveDays) {
        this.leaveDays = leaveDays;
    }

    public String getCourseArrangement() {
        return courseArrangement;
    }

    public void setCourseArrangement(String courseArrangement) {
        this.courseArrangement = courseArrangement;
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
