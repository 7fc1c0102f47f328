/*
 * Pairs a file name with a ProgressInfo from the progress-manager library, so one object carries
 * both the name and its transfer progress.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

import me.jessyan.progressmanager.body.ProgressInfo;

public class CloudDiskItemBean implements Serializable{

    private String fileName;

    private ProgressInfo progressInfo;

    public CloudDiskItemBean() {

    }

    /**
     * Stores the given ProgressInfo reference as is, so later changes to that object show through
     * this bean.
     */
    public CloudDiskItemBean(String fileName, ProgressInfo progressInfo) {
        this.fileName = fileName;
        this.progressInfo = progressInfo;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public ProgressInfo getProgressInfo() {
        return progressInfo;
    }

    public void setProgressInfo(ProgressInfo progressInfo) {
        this.progressInfo = progressInfo;
    }
}
