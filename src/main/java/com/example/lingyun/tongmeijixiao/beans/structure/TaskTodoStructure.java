/*
 * Paged response extending BaseBean with TaskTodoBean rows and two int counts. records counts the
 * open tasks, not the rows of this page, so a badge should show records rather than rows.size().
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.TaskTodoBean;
import java.util.List;

/**
 * 待办列表：records is the number of all open tasks.
 */
public class TaskTodoStructure extends BaseBean {
    private List<TaskTodoBean> rows;
    private int total;
    private int records;

    public List<TaskTodoBean> getRows() {
        return rows;
    }

    public void setRows(List<TaskTodoBean> rows) {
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
