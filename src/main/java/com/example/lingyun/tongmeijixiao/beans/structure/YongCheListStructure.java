/*
 * Paged response extending BaseBean with YongCheListBean rows and one int total. Keep loading
 * while the rows collected are fewer than total: 20 of 20 means the list is complete.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.YongCheListBean;
import java.util.List;

/**
 * 用车列表：rows of this page, total of all rows.
 */
public class YongCheListStructure extends BaseBean {
    private List<YongCheListBean> rows;
    private int total;

    public List<YongCheListBean> getRows() {
        return rows;
    }

    public void setRows(List<YongCheListBean> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
