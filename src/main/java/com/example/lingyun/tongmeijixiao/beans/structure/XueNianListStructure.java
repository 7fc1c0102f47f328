/*
 * Wraps a list of XueNianListBean records in rows, besides what it inherits from BaseBean; setRows
 * stores the list as given and getRows returns that reference, or null.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.XueNianListBean;

import java.util.List;

public class XueNianListStructure extends BaseBean {

    private List<XueNianListBean> rows; // 返回信息

    /* 获取信息 */
    public List<XueNianListBean> getRows() {
        return rows;
    }

    /* 设置信息 */
    public void setRows(List<XueNianListBean> rows) {
        this.rows = rows;
    }
}
