package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;

/**
 * 新建用车申请的结果：id of the new car request.
 */
public class YongCheCreatStructure extends BaseBean {
    private String id;    // 申请id

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
