/*
 * Wraps a list of NoticeAttachmentBean records in rows, besides what it inherits from BaseBean;
 * setRows stores the caller's list without copying and getRows returns that same list, or null.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.NoticeAttachmentBean;

import java.util.List;

public class NoticeAttachmentStructure extends BaseBean {

    private List<NoticeAttachmentBean> rows;    // 返回信息

    /* 获取信息 */
    public List<NoticeAttachmentBean> getRows() {
        return rows;
    }
    /* 设置信息 */
    public void setRows(List<NoticeAttachmentBean> rows) {
        this.rows = rows;
    }
}
