/*
 * Wraps a list of QJGLQingjiaLeiXingBean records in rows, besides what it inherits from BaseBean;
 * setRows keeps the caller's list by reference, so getRows returns that very list, or null before
 * any set.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.QJGLQingjiaLeiXingBean;

import java.util.List;

/**
 * 请假类型结构类
 */
public class QingJiaLeiXingStructureBean extends BaseBean {
    private List<QJGLQingjiaLeiXingBean> rows;

    /* 获取信息 */
    public List<QJGLQingjiaLeiXingBean> getRows() {
        return rows;
    }

    /* 设置信息 */
    public void setRows(List<QJGLQingjiaLeiXingBean> rows) {
        this.rows = rows;
    }
}
