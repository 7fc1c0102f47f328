/*
 * Response extending BaseBean that adds only a list of XiBuListBean rows. It has no count field,
 * and the list is null until set.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.XiBuListBean;
import java.util.List;

/**
 * 系部列表
 */
public class XiBuListStructure extends BaseBean {
    private List<XiBuListBean> rows;

    public List<XiBuListBean> getRows() {
        return rows;
    }

    public void setRows(List<XiBuListBean> rows) {
        this.rows = rows;
    }
}
