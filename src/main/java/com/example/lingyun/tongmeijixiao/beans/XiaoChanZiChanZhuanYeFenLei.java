/*
 * Keeps a single name as a serializable value; setName overwrites it without any check.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

public class XiaoChanZiChanZhuanYeFenLei implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
