/*
 * Carries a plain String in rows, not a bean or list; getRows returns it as set, or null.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;

public class TiaoKeDaiKeCreatStructure extends BaseBean {

    private String rows;

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }
}
