/*
 * Carries one QingJiaGuanLiBean in rows, not a list, besides what it inherits from BaseBean;
 * getRows returns the object setRows stored, or null.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.QingJiaGuanLiBean;

public class QingJiaDetaStructure extends BaseBean {

    private QingJiaGuanLiBean rows;

    /* 获取信息 */
    public QingJiaGuanLiBean getRows() {
        return rows;
    }
    /* 设置信息 */
    public void setRows(QingJiaGuanLiBean rows) {
        this.rows = rows;
    }
}
