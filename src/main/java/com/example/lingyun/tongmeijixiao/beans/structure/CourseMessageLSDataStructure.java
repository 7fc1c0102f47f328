/*
 * Carries a single CourseMessageData object in rows, not a list, besides what it inherits from
 * BaseBean; rows stays null until setRows is called.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.CourseMessageData;

// 教学课程信息（老师端）Bean类
public class CourseMessageLSDataStructure extends BaseBean {

    private CourseMessageData rows;// 返回信息

    /* 获取信息 */
    public CourseMessageData getRows() {
        return rows;
    }

    /* 设置信息 */
    public void setRows(CourseMessageData rows) {
        this.rows = rows;
    }
}
