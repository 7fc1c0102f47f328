/*
 * Response extending BaseBean that adds only a list of UserListBean rows. It carries no count, and
 * the list is null until set.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.UserListBean;
import java.util.List;

/**
 * 用户列表
 */
public class UserListStructure extends BaseBean {
    private List<UserListBean> rows;

    public List<UserListBean> getRows() {
        return rows;
    }

    public void setRows(List<UserListBean> rows) {
        this.rows = rows;
    }
}
