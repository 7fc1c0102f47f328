/*
 * Wraps a list of FindQingJiaFuJian records in rows, besides what it inherits from BaseBean;
 * setRows stores the list reference as given and getRows returns that same reference.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.FindQingJiaFuJian;

import java.util.List;

public class FindQingJiaFuJianStructure extends BaseBean {

    private List<FindQingJiaFuJian> rows;

    /* 获取信息 */
    public List<FindQingJiaFuJian> getRows() {
        return rows;
    }
    /* 设置信息 */
    public void setRows(List<FindQingJiaFuJian> rows) {
        this.rows = rows;
    }
}
