/*
 * Response holder extending BaseBean that adds only the new item's id, a String set and read
 * through a plain accessor, null until set.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;

/**
 * 添加领用明细的结果：id of the new item.
 */
public class AddZCLYItemStrucrure extends BaseBean {
    private String id;    // 明细id

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
