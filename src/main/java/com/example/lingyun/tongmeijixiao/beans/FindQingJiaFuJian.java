/*
 * Serializable attachment record with an id, a file name and a description, each exposed through a
 * plain getter and setter without validation.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 请假附件
 */
public class FindQingJiaFuJian implements Serializable {
    /**
     * Stored and returned exactly as given; nothing here checks that it is present.
     */
    private String id;
    private String fileName;    // 文件名
    private String description;    // 描述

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
