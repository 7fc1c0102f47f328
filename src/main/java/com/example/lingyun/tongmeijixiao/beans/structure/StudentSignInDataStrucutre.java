/*
 * Holds two lists of StudentSignInData, isRows and notRows, plus two int counts, isSize and
 * notSize, each with its own getter and setter; the lists start null and the counts start at 0.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.StudentSignInData;

import java.util.List;

// StudentSignInDataStrucutre
// 教师应到、未到信息
public class StudentSignInDataStrucutre extends BaseBean {
    private List<StudentSignInData> isRows; // 应到人数
    private List<StudentSignInData> notRows;    // 未到人数
    /**
     * The counts are stored on their own and never computed from isRows or notRows, so a caller
     * that sets a list must also call the matching size setter if the two are to agree.
     */
    private int isSize; // 应到人总数
    private int notSize;    // 未到人总数

    /* 获取信息 */
    public List<StudentSignInData> getIsRows() {
        return isRows;
    }
    /* 设置信息 */
    public void setIsRows(List<StudentSignInData> isRows) {
        this.isRows = isRows;
    }
    /* 获取信息 */
    public List<StudentSignInData> getNotRows() {
        return notRows;
    }
    /* 设置信息 */
    public void setNotRows(List<StudentSignInData> notRows) {
        this.notRows = notRows;
    }
    /* 获取信息 */
    public int getIsSize() {
        return isSize;
    }
    /* 设置信息 */
    public void setIsSize(int isSize) {
        this.isSize = isSize;
    }
    /* 获取信息 */
    public int getNotSize() {
        return notSize;
    }
    /* 设置信息 */
    public void setNotSize(int notSize) {
        this.notSize = notSize;
    }
}
