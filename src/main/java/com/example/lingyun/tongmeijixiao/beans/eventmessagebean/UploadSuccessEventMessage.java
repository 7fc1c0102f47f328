/*
 * Immutable event that reports only how an upload ended: an int code and a success flag, fixed at
 * construction. It carries no file name, folder or progress.
 */
package com.example.lingyun.tongmeijixiao.beans.eventmessagebean;

/**
 * 云盘上传结束：成功或失败
 */
public class UploadSuccessEventMessage {
    private int eventCode;
    private boolean success;

    public UploadSuccessEventMessage(int eventCode, boolean success) {
        this.eventCode = eventCode;
        this.success = success;
    }

    public int getEventCode() {
        return eventCode;
    }

    public boolean isSuccess() {
        return success;
    }
}
