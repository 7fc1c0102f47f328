/*
 * Carries one WeiXiuZiChanDataBean in rows, not a list, besides what it inherits from BaseBean;
 * getRows returns whatever setRows last stored, null before that.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.WeiXiuZiChanDataBean;

// 报修管理资产信息（教师端）结构
public class WeiXiuZiChanDataStructure extends BaseBean {

    private WeiXiuZiChanDataBean rows;

    /* 获取信息 */
    public WeiXiuZiChanDataBean getRows() {
        return rows;
    }
    /* 设置信息 */
    public void setRows(WeiXiuZiChanDataBean rows) {
        this.rows = rows;
    }
}
