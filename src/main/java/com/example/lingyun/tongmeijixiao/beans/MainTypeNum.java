/*
 * Both values are set once through the constructor and only read afterwards, because the class has
 * no setters.
 */
package com.example.lingyun.tongmeijixiao.beans;

/**
 * 首页计数：数量和名称（待处理、通知公告）
 */
public class MainTypeNum {
    private String num;
    private String name;

    public MainTypeNum(String num, String name) {
        this.num = num;
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public String getName() {
        return name;
    }
}
