/*
 * Response extending BaseBean that adds only a list of ClassRoomListBean rows. There is no count
 * field, so the list's own size is the only count, and the list is null until set.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.ClassRoomListBean;
import java.util.List;

/**
 * 教室列表
 */
public class ClassRoomListStructure extends BaseBean {
    private List<ClassRoomListBean> rows;

    public List<ClassRoomListBean> getRows() {
        return rows;
    }

    public void setRows(List<ClassRoomListBean> rows) {
        this.rows = rows;
    }
}
