/*
 * Wraps a list of SignInData records in rows, besides what it inherits from BaseBean; getRows
 * returns the stored reference, null until setRows is first called.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.SignInData;

import java.util.List;

// 获取签到信息
public class LsSignInDataStructure extends BaseBean{

    private List<SignInData> rows;  // 返回信息

    /* 获取信息 */
    public List<SignInData> getRows() {
        return rows;
    }

    /* 设置信息 */
    public void setRows(List<SignInData> rows) {
        this.rows = rows;
    }
}
