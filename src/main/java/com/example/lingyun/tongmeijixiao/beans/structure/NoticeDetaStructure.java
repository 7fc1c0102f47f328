/*
 * Carries one NoticeBean in rows rather than a list; getRows returns exactly the object last
 * passed to setRows, or null before that.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.NoticeBean;

public class NoticeDetaStructure extends BaseBean {

    private NoticeBean rows;    // 返回信息

    /* 获取信息 */
    public NoticeBean getRows() {
        return rows;
    }
    /* 设置信息 */
    public void setRows(NoticeBean rows) {
        this.rows = rows;
    }
}
