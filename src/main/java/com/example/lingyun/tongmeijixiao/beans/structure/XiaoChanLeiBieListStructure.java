/*
 * Wraps a list of XiaoChanLeiBieListBean records in rows; the list is held by reference, so
 * changes made through the list from getRows show in this object too.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanLeiBieListBean;

import java.util.List;

public class XiaoChanLeiBieListStructure extends BaseBean {

    private List<XiaoChanLeiBieListBean> rows;  // 返回信息

    /* 获取信息 */
    public List<XiaoChanLeiBieListBean> getRows() {
        return rows;
    }
    /* 设置信息 */
    public void setRows(List<XiaoChanLeiBieListBean> rows) {
        this.rows = rows;
    }
}
