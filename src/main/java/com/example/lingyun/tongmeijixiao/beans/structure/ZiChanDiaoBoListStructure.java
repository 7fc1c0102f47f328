/*
 * Paged response extending BaseBean with ZiChanDiaoBoBean rows and two int counts over all rows.
 * rows.size() is only this page's share: 10 rows with a total of 12 leaves 2 for the next request.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.ZiChanDiaoBoBean;
import java.util.List;

/**
 * 资产调拨列表：rows of this page, total and records of all rows.
 */
public class ZiChanDiaoBoListStructure extends BaseBean {
    private List<ZiChanDiaoBoBean> rows;
    private int total;    // 总条数
    private int records;    // 条数

    public List<ZiChanDiaoBoBean> getRows() {
        return rows;
    }

    public void setRows(List<ZiChanDiaoBoBean> rows) {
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
