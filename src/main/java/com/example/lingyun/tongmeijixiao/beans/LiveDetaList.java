/*
 * Mutable, non-Serializable record of one live course; all six fields are strings with plain
 * getters and setters.
 */
package com.example.lingyun.tongmeijixiao.beans;

/**
 * 直播课程
 */
public class LiveDetaList {
    private String id;    // 课程id
    private String name;    // 课程名称
    private String teacher;    // 主讲老师
    /**
     * A string rather than a timestamp, so it is stored and returned exactly as set, with no
     * parsing or formatting.
     */
    private String startTime;    // 开播时间
    private String typeName;    // 直播类型
    /**
     * The image arrives as Base64 text and must be decoded to bytes before it can be shown as a
     * picture.
     */
    private String img;    // 封面图片（Base64）

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
