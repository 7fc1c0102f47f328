/*
 * Serializable snapshot of a teacher's current lesson with plain getters and setters and no
 * validation.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 老师本节课的信息（provide/lesson/get-by-currentTime-teacherCode）
 */
public class CourseMessageData implements Serializable {
    /**
     * Held as unparsed text, so any comparison with the clock needs the caller to parse the
     * HH:mm:ss string first.
     */
    private String startTime;    // 上课时间 HH:mm:ss
    private String className;    // 班级名
    private String courseName;    // 课程名称
    /**
     * Primitive int; it reads 0 when never set, which looks the same as a class of zero students.
     */
    private int classStuNum;    // 应到人数

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getClassStuNum() {
        return classStuNum;
    }

    public void setClassStuNum(int classStuNum) {
        this.classStuNum = classStuNum;
    }
}
