/*
 * Serializable holder with a single String id, stored and returned unchecked by plain accessors.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import java.io.Serializable;

public class ChildMenuListStructure implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
