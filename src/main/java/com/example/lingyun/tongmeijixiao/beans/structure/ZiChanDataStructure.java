/*
 * Carries one ZiChanDataBean in rows rather than a list; getRows returns the object setRows last
 * stored, null until then.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.ZiChanDataBean;

public class ZiChanDataStructure extends BaseBean {

    private ZiChanDataBean rows;

    /* 获取信息 */
    public ZiChanDataBean getRows() {
        return rows;
    }
    /* 设置信息 */
    public void setRows(ZiChanDataBean rows) {
        this.rows = rows;
    }
}
