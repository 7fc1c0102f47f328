/*
 * Serializable application summary holding an id, a status, a creator and a creation time, all
 * behind plain accessors.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 调课/代课申请
 */
public class TiaoKeDaiKeShenQingBean implements Serializable {
    private String id;
    /**
     * Status is a free string with no fixed set of values enforced here.
     */
    private String status;
    private String creator;
    /**
     * Primitive long, so an unset creation time reads as 0.
     */
    private long created;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }
}
