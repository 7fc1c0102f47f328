/*
 * Carries one WeixiuGuanLiDetaBean in rows, not a list, besides what it inherits from BaseBean;
 * rows is null until setRows assigns it, then getRows returns that object.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.WeixiuGuanLiDetaBean;

// 报修管理详情（教师端）结构
public class WeixiuGuanLiDetaStructure extends BaseBean {
    private WeixiuGuanLiDetaBean rows;

    /* 获取信息 */
    public WeixiuGuanLiDetaBean getRows() {
        return rows;
    }
    /* 设置信息 */
    public void setRows(WeixiuGuanLiDetaBean rows) {
        this.rows = rows;
    }
}
