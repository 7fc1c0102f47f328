/*
 * Immutable event pairing an int code with a type id, both fixed at construction. The "all" case
 * is the four-letter text "null", not a null reference, so compare with equals.
 */
package com.example.lingyun.tongmeijixiao.beans.eventmessagebean;

/**
 * 切换直播类型后刷新课程列表（mId 为类型id，"null" 为全部）
 */
public class RefreshPublishCourseMessage {
    private int eventCode;
    private String mId;

    public RefreshPublishCourseMessage(int eventCode, String mId) {
        this.eventCode = eventCode;
        this.mId = mId;
    }

    public int getEventCode() {
        return eventCode;
    }

    public String getmId() {
        return mId;
    }
}
