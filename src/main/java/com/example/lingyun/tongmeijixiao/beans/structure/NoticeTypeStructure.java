/*
 * Wraps a list of NoticeTypeBean records in rows; the field is null until setRows stores a list,
 * which getRows then returns unchanged.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.NoticeTypeBean;

import java.util.List;

public class NoticeTypeStructure extends BaseBean {

    private List<NoticeTypeBean> rows;    // 返回信息

    /* 获取信息 */
    public List<NoticeTypeBean> getRows() {
        return rows;
    }
    /* 设置信息 */
    public void setRows(List<NoticeTypeBean> rows) {
        this.rows = rows;
    }
}
