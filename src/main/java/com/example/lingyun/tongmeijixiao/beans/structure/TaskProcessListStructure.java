/*
 * Wraps a list of TaskProcessListBean records in rows, besides what it inherits from BaseBean;
 * rows stays null until setRows runs, after which getRows returns that list.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.TaskProcessListBean;

import java.util.List;

public class TaskProcessListStructure extends BaseBean {

    private List<TaskProcessListBean> rows;

    /* 获取信息 */
    public List<TaskProcessListBean> getRows() {
        return rows;
    }
    /* 设置信息 */
    public void setRows(List<TaskProcessListBean> rows) {
        this.rows = rows;
    }
}
