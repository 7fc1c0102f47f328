/*
 * Serializable notice record with an id, a title, HTML content, a publication time and a read
 * status, all behind plain accessors.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 一条通知公告（api-notice-info/notice-list、view）
 */
public class NoticeBean implements Serializable {
    private String id;
    private String title;    // 标题
    /**
     * The content is HTML markup, not plain text, so it needs an HTML-capable view or a conversion
     * before it is displayed.
     */
    private String content;    // 内容（HTML）
    /**
     * Primitive long, so an unset publication time reads as 0.
     */
    private long created;    // 发布时间
    /**
     * A string rather than a boolean, so a test for read must compare text, and a null status is
     * not "1".
     */
    private String status;    // "1" 已读

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
