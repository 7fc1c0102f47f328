/*
 * Response extending BaseBean with one int flag. An unset flag reads as 0, the same as not
 * started, so 0 can't be told apart from a missing value.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;

/**
 * 本节课老师是否已发起签到：flag 1 已发起，0 未发起
 */
public class SingleFlagStructure extends BaseBean {
    private int flag;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
