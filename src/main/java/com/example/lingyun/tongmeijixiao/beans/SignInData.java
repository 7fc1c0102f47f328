/*
 * Serializable record of one sign-in used by both the teacher side and the student side, each of
 * which fills its own class-name field.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 一条签到记录（api-teacherSign/find-by-date、api-studentSign/find-by-date）
 */
public class SignInData implements Serializable {
    /**
     * beginDate (the lesson start) and created (the sign-in time) are independent primitive longs,
     * and each reads 0 when absent.
     */
    private long beginDate;    // 上课时间
    /**
     * className and classNames are separate fields, so a display must read the one its side fills,
     * because the other stays null.
     */
    private String className;    // 班级名（学生端）
    private String classNames;    // 班级名（老师端）
    private String courseName;    // 课程名称
    private long created;    // 签到时间
    /**
     * Kept as a string; a value outside the four listed is stored unchanged, with no check.
     */
    private String signStatus;    // UNSTART / LATE / ABSENT / SIGNED

    public long getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(long beginDate) {
        this.beginDate = beginDate;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassNames() {
        return classNames;
    }

    public void setClassNames(String classNames) {
        this.classNames = classNames;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }
}
