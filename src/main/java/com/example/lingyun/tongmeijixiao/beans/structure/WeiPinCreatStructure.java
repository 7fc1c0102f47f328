package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;

/**
 * 新建的结果：id of the new record.
 */
public class WeiPinCreatStructure extends BaseBean {
    private String id;    // 新建记录的id

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
