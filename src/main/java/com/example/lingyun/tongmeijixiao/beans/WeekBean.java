/*
 * Serializable holder of one int week total; it reads 0 until setWeekTotal is called.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 学期的周数
 */
public class WeekBean implements Serializable {
    private int weekTotal;

    public int getWeekTotal() {
        return weekTotal;
    }

    public void setWeekTotal(int weekTotal) {
        this.weekTotal = weekTotal;
    }
}
