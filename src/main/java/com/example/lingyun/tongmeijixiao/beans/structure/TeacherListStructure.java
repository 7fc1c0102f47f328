/*
 * Response extending BaseBean that adds only a list of TeacherListBean rows. It has no count
 * field, and the list is null until set.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.TeacherListBean;
import java.util.List;

/**
 * 老师列表
 */
public class TeacherListStructure extends BaseBean {
    private List<TeacherListBean> rows;

    public List<TeacherListBean> getRows() {
        return rows;
    }

    public void setRows(List<TeacherListBean> rows) {
        this.rows = rows;
    }
}
