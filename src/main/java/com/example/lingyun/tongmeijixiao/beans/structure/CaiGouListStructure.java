/*
 * Paged response extending BaseBean with CaiGouDetailBean rows and two int counts. The counts, not
 * rows.size(), tell whether more pages exist: with 10 rows on a page and a total of 25, three
 * pages are needed.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.CaiGouDetailBean;
import java.util.List;

/**
 * 采购列表：rows of this page, total and records of all rows.
 */
public class CaiGouListStructure extends BaseBean {
    /**
     * This is null until set, so check it before iterating.
     */
    private List<CaiGouDetailBean> rows;
    private int total;
    private int records;

    public List<CaiGouDetailBean> getRows() {
        return rows;
    }

    public void setRows(List<CaiGouDetailBean> rows) {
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
