/*
 * Response holder extending BaseBean that adds only the new record's String id, shared by several
 * create calls and null until set.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;

/**
 * 新建的回答（资产报损、调拨、回收、领用、物品进仓）：{success, id}。
 */
public class WeiPinCreatStructure extends BaseBean {
    private String id;    // 新记录的id

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
