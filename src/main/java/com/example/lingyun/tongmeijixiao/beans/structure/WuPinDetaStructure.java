/*
 * Carries one XiaoChanSheBeiBean in rows, not a list, besides what it inherits from BaseBean;
 * getRows returns the object last given to setRows, or null if none.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanSheBeiBean;

// 获取物品详情（教师端）Bean类
public class WuPinDetaStructure extends BaseBean {
    private XiaoChanSheBeiBean rows;

    /* 获取信息 */
    public XiaoChanSheBeiBean getRows() {
        return rows;
    }

    /* 设置信息 */
    public void setRows(XiaoChanSheBeiBean rows) {
        this.rows = rows;
    }
}
