/*
 * Paged response extending BaseBean with ZiChanBaoSunBean rows and two int counts, total and
 * records. rows is null until set, and an unset count reads as 0, so an empty response looks the
 * same as zero results.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.ZiChanBaoSunBean;

import java.util.List;

public class ZiChanBaoSunListStructure extends BaseBean {
    private List<ZiChanBaoSunBean> rows;
    private int total;
    private int records;

    public List<ZiChanBaoSunBean> getRows() {
        return rows;
    }

    public void setRows(List<ZiChanBaoSunBean> rows) {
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
