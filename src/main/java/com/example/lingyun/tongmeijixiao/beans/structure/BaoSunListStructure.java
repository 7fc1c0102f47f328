/*
 * Paged response extending BaseBean. It holds one page of XiaoChanSheBeiBaoSunBean rows beside two
 * int counts that cover all rows. rows.size() can be smaller than either count: a page of 10 drawn
 * from 25 records holds 10 rows while the counts read 25. Page decisions should therefore use the
 * counts.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanSheBeiBaoSunBean;
import java.util.List;

/**
 * 报损记录列表：rows of this page, total and records of all rows.
 */
public class BaoSunListStructure extends BaseBean {
    /**
     * This is null until set, so check it before reading its size or iterating.
     */
    private List<XiaoChanSheBeiBaoSunBean> rows;
    private int total;    // 总条数
    private int records;    // 条数

    public List<XiaoChanSheBeiBaoSunBean> getRows() {
        return rows;
    }

    public void setRows(List<XiaoChanSheBeiBaoSunBean> rows) {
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
