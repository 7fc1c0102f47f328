/*
 * Serializable courseId and courseName pair with unchecked getters and setters; both fields remain
 * null until their setters are called.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 老师的课程（score-common/query-courses 的一项）
 */
public class LaoShiKeChengListStructure implements Serializable {
    private String courseId;
    private String courseName;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }
}
