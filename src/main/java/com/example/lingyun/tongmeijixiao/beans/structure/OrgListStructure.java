/*
 * Serializable element of an organisation array, holding id, name and a child flag, all Strings
 * set and read through plain accessors.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import java.io.Serializable;

/**
 * 组织（uc-rest/org/children 返回的数组元素）
 */
public class OrgListStructure implements Serializable {
    private String id;
    private String name;
    /**
     * This flag is text, not a boolean, so test it with "1".equals(...), which also returns false
     * when the value is null.
     */
    private String hasChildren;    // "1" 有下级, "0" 没有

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

    public String getHasChildren() {
        return hasChildren;
    }

    public void setHasChildren(String hasChildren) {
        this.hasChildren = hasChildren;
    }
}
