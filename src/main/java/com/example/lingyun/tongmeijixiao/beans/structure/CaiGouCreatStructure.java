package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;

/**
 * 新建采购申请的结果：id of the new purchase request.
 */
public class CaiGouCreatStructure extends BaseBean {
    private String id;    // 申请id

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
