/*
 * Serializable holder of a single student name with a plain getter and setter; the name stays null
 * until it is set.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 一节课里一个学生的签到情况（api-studentSign/find-by-teachersignid）
 */
public class StudentSignInData implements Serializable {
    private String studentName;    // 学生姓名

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }
}
