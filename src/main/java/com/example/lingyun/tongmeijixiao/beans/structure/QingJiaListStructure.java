/*
 * Paged response extending BaseBean with QingJiaGuanLiBean rows and one int count over all rows.
 * More pages remain while the rows loaded so far are fewer than total: 10 of 23 loaded means load
 * again.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.QingJiaGuanLiBean;
import java.util.List;

/**
 * 请假列表：rows of this page, total of all rows.
 */
public class QingJiaListStructure extends BaseBean {
    private List<QingJiaGuanLiBean> rows;
    private int total;

    public List<QingJiaGuanLiBean> getRows() {
        return rows;
    }

    public void setRows(List<QingJiaGuanLiBean> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
