/*
 * Serializable holder with one String osId, stored and returned unchecked by plain accessors, null
 * until set.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import java.io.Serializable;

public class ParentMenuListStructure implements Serializable {
    private String osId;

    public String getOsId() {
        return osId;
    }

    public void setOsId(String osId) {
        this.osId = osId;
    }
}
