/*
 * Carries one CaiGouDetailBean in rows rather than a list; getRows returns exactly the object last
 * passed to setRows, or null if none was.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.CaiGouDetailBean;

public class CaiGouDetaStructure extends BaseBean {

    private CaiGouDetailBean rows;  // 返回信息

    public CaiGouDetailBean getRows() {
        return rows;
    }

    public void setRows(CaiGouDetailBean rows) {
        this.rows = rows;
    }
}
