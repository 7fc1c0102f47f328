/*
 * Wraps a list of WeiXiuLeiXingListBean records in rows, besides what it inherits from BaseBean;
 * setRows stores the list by reference and getRows returns it unchanged, or null.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.WeiXiuLeiXingListBean;

import java.util.List;

// 获取维修项目列表页（教师端）
public class WeiXiuLeiXingListStructure extends BaseBean {

    private List<WeiXiuLeiXingListBean> rows;

    /* 获取信息 */
    public List<WeiXiuLeiXingListBean> getRows() {
        return rows;
    }
    /* 设置信息 */
    public void setRows(List<WeiXiuLeiXingListBean> rows) {
        this.rows = rows;
    }
}
