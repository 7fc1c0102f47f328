/*
 * Carries one ZiChanLingYongBean in rows, not a list, besides what it inherits from BaseBean;
 * getRows returns the object setRows last stored, or null before that.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.ZiChanLingYongBean;

// 资产领用详情（教师端）Structure类
public class ZiChanLingYongDetaStructure extends BaseBean {

    private ZiChanLingYongBean rows;

    /* 获取信息 */
    public ZiChanLingYongBean getRows() {
        return rows;
    }
    /* 设置信息 */
    public void setRows(ZiChanLingYongBean rows) {
        this.rows = rows;
    }
}
