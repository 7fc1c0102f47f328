/*
 * Paged response extending BaseBean with LiveDetaList rows and one int count. To know whether more
 * pages follow, compare the rows loaded so far with total: 20 loaded of 45 means more remain.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.LiveDetaList;

import java.util.List;

/**
 * 直播课程列表：rows 为本页，total 为全部条数
 */
public class LiveDetaListStructure extends BaseBean {
    private List<LiveDetaList> rows;
    private int total;

    public List<LiveDetaList> getRows() {
        return rows;
    }

    public void setRows(List<LiveDetaList> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
