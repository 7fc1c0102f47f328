package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;

/**
 * 新建维修申报的结果：id of the new repair report.
 */
public class WeixiuCreatStructure extends BaseBean {
    private String id;    // 申报id

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
