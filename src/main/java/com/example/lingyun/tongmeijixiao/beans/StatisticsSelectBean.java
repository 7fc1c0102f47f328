/*
 * Non-Serializable id and label pair for a statistics period option; the label is stored as
 * display text, not parsed into dates.
 */
package com.example.lingyun.tongmeijixiao.beans;

/**
 * 统计页的选项（时间段）
 */
public class StatisticsSelectBean {
    private String id;
    private String time;    // 本周 / 本月 / 本年

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
