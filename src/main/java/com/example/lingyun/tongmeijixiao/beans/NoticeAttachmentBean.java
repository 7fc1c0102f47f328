/*
 * Serializable notice attachment with an id, a file name and a description text, each behind a
 * plain, unchecked getter and setter.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 通知公告的附件（api-notice-attachment/find-by-applyid）
 */
public class NoticeAttachmentBean implements Serializable {
    /**
     * The attachment id is kept as a string; nothing here checks that it is non-null.
     */
    private String id;
    private String fileName;    // 文件名
    private String fileDescription;    // 文件说明

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileDescription() {
        return fileDescription;
    }

    public void setFileDescription(String fileDescription) {
        this.fileDescription = fileDescription;
    }
}
