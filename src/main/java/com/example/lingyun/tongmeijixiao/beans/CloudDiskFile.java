/*
 * Mutable record of one cloud-disk file in which every field has a plain getter and setter with no
 * checks. Unlike CloudDiskFolder it does not implement Serializable, so it cannot be put into an
 * Intent as a Serializable extra.
 */
package com.example.lingyun.tongmeijixiao.beans;

/**
 * 云盘里的文件
 */
public class CloudDiskFile {
    private String fileId;    // 文件id
    private String csFileName;    // 文件名
    private String csFilePath;    // 下载地址
    private String csFileType;    // 扩展名，决定图标
    /**
     * The size is kept as display text rather than a number, so sorting or adding sizes needs
     * parsing first.
     */
    private String csFileSize;    // 文件大小（已带单位）
    /**
     * Primitive long, so a time that was never set reads as 0, not null.
     */
    private long created;    // 上传时间

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getCsFileName() {
        return csFileName;
    }

    public void setCsFileName(String csFileName) {
        this.csFileName = csFileName;
    }

    public String getCsFilePath() {
        return csFilePath;
    }

    public void setCsFilePath(String csFilePath) {
        this.csFilePath = csFilePath;
    }

    public String getCsFileType() {
        return csFileType;
    }

    public void setCsFileType(String csFileType) {
        this.csFileType = csFileType;
    }

    public String getCsFileSize() {
        return csFileSize;
    }

    public void setCsFileSize(String csFileSize) {
        this.csFileSize = csFileSize;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }
}
