/*
 * Paged response extending BaseBean with XiaoChanSheBeiBean rows and two int counts. Since rows
 * covers one page only, use the counts for paging: with page size 10 and a total of 31, four pages
 * are needed, the last holding 1 row.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanSheBeiBean;
import java.util.List;

/**
 * 物品列表：rows of this page, total and records of all rows.
 */
public class XiaoChanListStructure extends BaseBean {
    private List<XiaoChanSheBeiBean> rows;
    private int total;    // 总条数
    private int records;    // 条数

    public List<XiaoChanSheBeiBean> getRows() {
        return rows;
    }

    public void setRows(List<XiaoChanSheBeiBean> rows) {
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
