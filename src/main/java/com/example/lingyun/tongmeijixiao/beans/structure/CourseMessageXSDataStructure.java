/*
 * Carries one CourseMessageXSData object under the field name map rather than rows, so it is read
 * through getMap and set through setMap, and is null until set.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.CourseMessageXSData;

// 教学课程信息（学生端）Bean类
public class CourseMessageXSDataStructure extends BaseBean {

    private CourseMessageXSData map;    // 返回信息

    /* 获取信息 */
    public CourseMessageXSData getMap() {
        return map;
    }

    /* 设置信息 */
    public void setMap(CourseMessageXSData map) {
        this.map = map;
    }
}
