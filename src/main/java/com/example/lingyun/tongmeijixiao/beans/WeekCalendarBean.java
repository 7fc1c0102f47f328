/*
 * Serializable calendar entry with its own id, a display head and a separate semesterId, all held
 * as unchecked strings.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 校历（学期学年）：weekCalenderHead 是显示的学期名
 */
public class WeekCalendarBean implements Serializable {
    private String id;
    /**
     * The field is spelled Calender, so its accessors are getWeekCalenderHead and
     * setWeekCalenderHead.
     */
    private String weekCalenderHead;
    private String semesterId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWeekCalenderHead() {
        return weekCalenderHead;
    }

    public void setWeekCalenderHead(String weekCalenderHead) {
        this.weekCalenderHead = weekCalenderHead;
    }

    public String getSemesterId() {
        return semesterId;
    }

    public void setSemesterId(String semesterId) {
        this.semesterId = semesterId;
    }
}
