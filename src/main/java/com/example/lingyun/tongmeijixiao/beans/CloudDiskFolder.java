/*
 * Serializable folder record with an id, a name and a creation time, all behind plain, unchecked
 * accessors.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 云盘里的文件夹（打开文件夹时随 Intent 传递）
 */
public class CloudDiskFolder implements Serializable {
    private String id;    // 文件夹id
    private String name;    // 文件夹名
    /**
     * Primitive long, so a folder whose time was never set reports 0 rather than null.
     */
    private long created;    // 创建时间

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

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }
}
