/*
 * Carries one WeekBean in rows rather than a list; getRows returns the object last passed to
 * setRows, or null.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.WeekBean;

public class WeekStructure extends BaseBean {

    private WeekBean rows;  // 返回信息

    /* 获取信息 */
    public WeekBean getRows() {
        return rows;
    }
    /* 设置信息 */
    public void setRows(WeekBean rows) {
        this.rows = rows;
    }
}
