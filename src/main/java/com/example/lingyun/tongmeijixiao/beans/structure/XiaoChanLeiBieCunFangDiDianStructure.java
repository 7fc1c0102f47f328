/*
 * Wraps a list of XiaoChanLeiBieCunFangDiDian records in rows, besides what it inherits from
 * BaseBean; setRows keeps the caller's list without copying, and getRows returns that list or
 * null.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanLeiBieCunFangDiDian;

import java.util.List;

public class XiaoChanLeiBieCunFangDiDianStructure extends BaseBean {

    private List<XiaoChanLeiBieCunFangDiDian> rows;

    /* 获取信息 */
    public List<XiaoChanLeiBieCunFangDiDian> getRows() {
        return rows;
    }
    /* 设置信息 */
    public void setRows(List<XiaoChanLeiBieCunFangDiDian> rows) {
        this.rows = rows;
    }
}
