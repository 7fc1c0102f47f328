/*
 * Wraps a list of CloudDiskFile entries in rows; the field has no access modifier, so classes in
 * this package can read or assign it without going through getRows or setRows.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.CloudDiskFile;

import java.util.List;

/**
 * 查询文件夹中的文件的Structure类
 */
public class FindFileStructure extends BaseBean {
     List<CloudDiskFile> rows; //查询出来的所有文件

    public List<CloudDiskFile> getRows() {
        return rows;
    }

    public void setRows(List<CloudDiskFile> rows) {
        this.rows = rows;
    }
}
