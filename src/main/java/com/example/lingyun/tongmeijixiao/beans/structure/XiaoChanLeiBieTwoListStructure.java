/*
 * Wraps a list of XiaoChanLeiBieTwoListBean records in rows, besides what it inherits from
 * BaseBean; getRows returns the same list setRows stored, and null before any set.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanLeiBieTwoListBean;

import java.util.List;

public class XiaoChanLeiBieTwoListStructure extends BaseBean {

    private List<XiaoChanLeiBieTwoListBean> rows;

    /* 获取信息 */
    public List<XiaoChanLeiBieTwoListBean> getRows() {
        return rows;
    }
    /* 设置信息 */
    public void setRows(List<XiaoChanLeiBieTwoListBean> rows) {
        this.rows = rows;
    }
}
