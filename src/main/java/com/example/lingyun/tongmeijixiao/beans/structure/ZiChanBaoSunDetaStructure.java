/*
 * Carries one ZiChanBaoSunDeta object in rows, not a list, besides what it inherits from BaseBean;
 * getRows returns what setRows last stored, or null.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.ZiChanBaoSunDeta;

// 资产报损（详情）（教师端）Structure类
public class ZiChanBaoSunDetaStructure extends BaseBean {

    private ZiChanBaoSunDeta rows;  // 返回信息

    /* 获取信息 */
    public ZiChanBaoSunDeta getRows() {
        return rows;
    }
    /* 设置信息 */
    public void setRows(ZiChanBaoSunDeta rows) {
        this.rows = rows;
    }
}
