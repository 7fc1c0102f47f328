/*
 * Serializable notice type with an id, a name and an unread count, behind plain accessors.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 通知公告类型（api-noticeType/findAll-app）
 */
public class NoticeTypeBean implements Serializable {
    private String id;
    private String name;    // 类型名称
    /**
     * Primitive int, so a missing count reads as 0, the same as having no unread notices.
     */
    private int rate;    // 未读条数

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

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }
}
