/*
 * Serializable holder of one classroom's id and code, with plain accessors and no checks, so
 * either field can be null until set.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 教室：code 是教室编号
 */
public class ClassRoomListBean implements Serializable {
    private String id;
    private String code;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
