/*
 * Wraps one unit name; the only constructor takes that name, so no instance can be built without
 * passing one, even if it is null.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

public class WuPinDanWei implements Serializable {
    private String name;

    public WuPinDanWei(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
