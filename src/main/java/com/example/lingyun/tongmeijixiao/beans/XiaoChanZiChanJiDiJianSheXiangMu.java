/*
 * Wraps one name string in a serializable holder; the name stays null until setName runs.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

public class XiaoChanZiChanJiDiJianSheXiangMu implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
