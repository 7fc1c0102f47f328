/*
 * Carries one ZiChanDiaoBoDeta object in rows, not a list, besides what it inherits from BaseBean;
 * rows is null until setRows assigns it.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.ZiChanDiaoBoDeta;

// 资产调拨详情（教师端）Structure类
public class ZiChanDiaoBoDetaStructure extends BaseBean {

    private ZiChanDiaoBoDeta rows;  // 返回信息

    /* 获取信息 */
    public ZiChanDiaoBoDeta getRows() {
        return rows;
    }
    /* 设置信息 */
    public void setRows(ZiChanDiaoBoDeta rows) {
        this.rows = rows;
    }
}
