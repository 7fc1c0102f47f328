/*
 * Paged response extending BaseBean with NoticeBean rows and two int counts, total and records.
 * Only total has a stated meaning, and records has none given here. rows is null until set, and
 * either count reads as 0 when unset.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.NoticeBean;

import java.util.List;

/**
 * 通知公告列表：rows 是这一页，total 是这一类的总条数
 */
public class NoticeListStructure extends BaseBean {
    private List<NoticeBean> rows;
    private int total;
    private int records;

    public List<NoticeBean> getRows() {
        return rows;
    }

    public void setRows(List<NoticeBean> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getRecords() {
        return records;
    }

    public void setRecords(int records) {
        this.records = records;
    }
}
