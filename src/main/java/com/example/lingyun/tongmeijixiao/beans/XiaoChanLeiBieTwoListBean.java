/*
 * Holds one entry's string id and name, plus a third string field, num.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

public class XiaoChanLeiBieTwoListBean implements Serializable {
    private String id;
    private String name;
    /**
     * num is a String here, unlike the int counts in other beans, so numeric use needs parsing,
     * e.g. Integer.parseInt("3") gives 3.
     */
    private String num;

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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
