/*
 * Plain id and type-name pair with getters and setters; it is not Serializable, so it cannot
 * travel as a Serializable Intent extra.
 */
package com.example.lingyun.tongmeijixiao.beans;

/**
 * 直播类型
 */
public class GetLiveType {
    private String id;    // 类型id
    private String typeName;    // 类型名称

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
