/*
 * Paged response extending BaseBean with ZiChanLingYongListBean rows and two int counts. Each row
 * is either an application or a task, so its key lies in id or in businessKey. rows is null until
 * set, so check it before iterating.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.ZiChanLingYongListBean;
import java.util.List;

/**
 * 资产领用列表：rows of this page, records and total of all rows.
 */
public class ZiChanLingYongListStructure extends BaseBean {
    private List<ZiChanLingYongListBean> rows;
    private int total;
    private int records;

    public List<ZiChanLingYongListBean> getRows() {
        return rows;
    }

    public void setRows(List<ZiChanLingYongListBean> rows) {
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
