/*
 * Wraps a list of BanJiListBean records in rows, besides what it inherits from BaseBean; getRows
 * returns the same list reference setRows stored, and null before any set.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BanJiListBean;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;

import java.util.List;

public class BanJiListStructure extends BaseBean {

    private List<BanJiListBean> rows;   // 返回信息

    /* 获取信息 */
    public List<BanJiListBean> getRows() {
        return rows;
    }
    /* 设置信息 */
    public void setRows(List<BanJiListBean> rows) {
        this.rows = rows;
    }
}
