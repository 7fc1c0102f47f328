/*
 * Wraps a list of TaskBean records in rows; getRows returns the same list reference setRows
 * stored, so edits made through either side are shared.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.TaskBean;

import java.util.List;

public class TaskListStructure extends BaseBean {

    private List<TaskBean> rows;    // 返回信息

    /* 获取信息 */
    public List<TaskBean> getRows() {
        return rows;
    }
    /* 设置信息 */
    public void setRows(List<TaskBean> rows) {
        this.rows = rows;
    }
}
