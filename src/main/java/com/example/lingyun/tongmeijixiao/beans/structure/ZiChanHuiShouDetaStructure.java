/*
 * Carries one ZiChanHuiShouDetaBean in rows, not a list, besides what it inherits from BaseBean;
 * getRows returns exactly the object setRows last stored, or null.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.ZiChanHuiShouDetaBean;

// 资产回收详情（教师端）Structure类
public class ZiChanHuiShouDetaStructure extends BaseBean {

    private ZiChanHuiShouDetaBean rows; // 返回信息

    /* 获取信息 */
    public ZiChanHuiShouDetaBean getRows() {
        return rows;
    }
    /* 设置信息 */
    public void setRows(ZiChanHuiShouDetaBean rows) {
        this.rows = rows;
    }
}
