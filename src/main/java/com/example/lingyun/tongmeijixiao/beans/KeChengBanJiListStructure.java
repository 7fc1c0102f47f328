/*
 * Serializable classId and className pair with unchecked getters and setters; both fields remain
 * null until their setters run.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 老师某课程的班级（score-common/query-classes 的一项）
 */
public class KeChengBanJiListStructure implements Serializable {
    private String classId;
    private String className;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
