/*
 * Wraps a list of CaiGouLeiXingBean records in rows; setRows keeps the caller's list without
 * copying it, so later edits to that list show through getRows.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.CaiGouLeiXingBean;

import java.util.List;

public class CaiGouLeiXingStructure extends BaseBean {

    private List<CaiGouLeiXingBean> rows;   // 返回信息

    /* 获取信息 */
    public List<CaiGouLeiXingBean> getRows() {
        return rows;
    }
    /* 设置信息 */
    public void setRows(List<CaiGouLeiXingBean> rows) {
        this.rows = rows;
    }
}
