/*
 * Holds two separate lists besides what it inherits from BaseBean: CloudDiskFile entries in
 * fileRows and CloudDiskFolder entries in folderRows. Each list has its own getter and setter,
 * nothing links the two, and either may be null while the other is set.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.CloudDiskFile;
import com.example.lingyun.tongmeijixiao.beans.CloudDiskFolder;

import java.util.List;

public class OwnFolderBeanStructure extends BaseBean {
    private List<CloudDiskFile> fileRows; //查询出来的所有文件

    private List<CloudDiskFolder> folderRows; //查询出来的所有文件夹

    public List<CloudDiskFile> getFileRows() {
        return fileRows;
    }

    public void setFileRows(List<CloudDiskFile> fileRows) {
        this.fileRows = fileRows;
    }

    public List<CloudDiskFolder> getFolderRows() {
        return folderRows;
    }

    public void setFolderRows(List<CloudDiskFolder> folderRows) {
        this.folderRows = folderRows;
    }
}
