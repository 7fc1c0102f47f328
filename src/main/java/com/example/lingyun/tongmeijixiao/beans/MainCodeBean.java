/*
 * Non-Serializable pair of a type string and an id string with plain getters and setters.
 */
package com.example.lingyun.tongmeijixiao.beans;

public class MainCodeBean {
    private String type;
    private String id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
