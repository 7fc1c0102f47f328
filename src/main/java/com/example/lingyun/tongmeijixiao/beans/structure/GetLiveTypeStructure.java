/*
 * Wraps a list of GetLiveType records in rows; rows starts null, and getRows returns whatever list
 * setRows last stored.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.GetLiveType;

import java.util.List;

public class GetLiveTypeStructure extends BaseBean {
    private List<GetLiveType> rows;

    public List<GetLiveType> getRows() {
        return rows;
    }

    public void setRows(List<GetLiveType> rows) {
        this.rows = rows;
    }
}
