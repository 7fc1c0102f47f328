/*
 * Values are set only through the constructors and read through getters, because the class has no
 * setters.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 课表的一格：name 是显示的内容（"null" 表示没有课），id 是排课 id（classScheduleId）
 */
public class TimeTableBean implements Serializable {
    private String id;
    private String name;

    /**
     * The one-argument form leaves id null, which suits a cell that has no schedule id.
     */
    public TimeTableBean(String name) {
        this.name = name;
    }

    public TimeTableBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
