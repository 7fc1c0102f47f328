/*
 * Paged response extending BaseBean with WeiXiuGuanLiBean rows and two int counts over all rows. A
 * page holds at most its requested size, so rows.size() can be smaller than the counts: 10 rows
 * against a total of 14 leaves 4 for the next page.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.WeiXiuGuanLiBean;

import java.util.List;

/**
 * 维修列表：rows of this page; total and records count all rows.
 */
public class WeixiuGuanLiListStructure extends BaseBean {
    private List<WeiXiuGuanLiBean> rows;
    private int total;
    private int records;

    public List<WeiXiuGuanLiBean> getRows() {
        return rows;
    }

    public void setRows(List<WeiXiuGuanLiBean> rows) {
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
