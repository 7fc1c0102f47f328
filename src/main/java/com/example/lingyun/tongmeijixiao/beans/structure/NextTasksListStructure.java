/*
 * Wraps a list of NextTasksListBean records in rows; the list is held by reference, so changes
 * made through the list from getRows alter the list this object keeps.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.NextTasksListBean;

import java.util.List;

public class NextTasksListStructure extends BaseBean {

    private List<NextTasksListBean> rows;   // 返回信息

    /* 获取信息 */
    public List<NextTasksListBean> getRows() {
        return rows;
    }
    /* 设置信息 */
    public void setRows(List<NextTasksListBean> rows) {
        this.rows = rows;
    }
}
