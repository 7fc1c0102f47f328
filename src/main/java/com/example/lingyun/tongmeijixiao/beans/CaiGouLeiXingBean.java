/*
 * Serializable id-and-name pair for one purchase type, with plain accessors, so it can be passed
 * in an Intent extra or Bundle.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 采购类型
 */
public class CaiGouLeiXingBean implements Serializable {
    private String id;    // 类型id
    private String name;    // 类型名称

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
}
