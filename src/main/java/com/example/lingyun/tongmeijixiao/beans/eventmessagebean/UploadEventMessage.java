/*
 * Immutable event for one upload progress update. It holds an int code, a ProgressInfo from the
 * progressmanager library, an outcome flag, the file name and the target folder. All of these are
 * set once in the constructor and exposed only through getters.
 */
package com.example.lingyun.tongmeijixiao.beans.eventmessagebean;

import me.jessyan.progressmanager.body.ProgressInfo;

/**
 * 云盘上传的进度（success 为 false 时上传出错，progressInfo 为空）
 */
public class UploadEventMessage {
    private int eventCode;
    /**
     * This can be null when success is false, so read it only after isSuccess() returns true.
     */
    private ProgressInfo progressInfo;
    private boolean success;
    private String fileName;
    /**
     * The root is the text "self" rather than null or empty, so compare it with equals.
     */
    private String folderId;    // 上传到的文件夹，根目录为 "self"

    public UploadEventMessage(int eventCode, ProgressInfo progressInfo, boolean success, String fileName, String folderId) {
        this.eventCode = eventCode;
        this.progressInfo = progressInfo;
        this.success = success;
        this.fileName = fileName;
        this.folderId = folderId;
    }

    public int getEventCode() {
        return eventCode;
    }

    public ProgressInfo getProgressInfo() {
        return progressInfo;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFolderId() {
        return folderId;
    }
}
