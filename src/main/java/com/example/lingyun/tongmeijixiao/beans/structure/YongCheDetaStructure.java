/*
 * Carries a single YongCheListBean object in rows, not a List, besides what it inherits from
 * BaseBean; getRows returns what setRows last stored, or null.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.YongCheListBean;

// 获取用车申请详情（教师端）Structure类
public class YongCheDetaStructure extends BaseBean {

    private YongCheListBean rows;   // 返回信息

    /* 获取信息 */
    public YongCheListBean getRows() {
        return rows;
    }
    /* 设置信息 */
    public void setRows(YongCheListBean rows) {
        this.rows = rows;
    }
}
