/*
 * Response extending BaseBean that adds only a list of WeekCalendarBean rows, with no count field.
 * The list is null until set, so check it first.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.WeekCalendarBean;
import java.util.List;

/**
 * 学期学年列表
 */
public class WeekCalendarListStructure extends BaseBean {
    private List<WeekCalendarBean> rows;

    public List<WeekCalendarBean> getRows() {
        return rows;
    }

    public void setRows(List<WeekCalendarBean> rows) {
        this.rows = rows;
    }
}
