/*
 * Immutable event holding an int code and a finish flag. Both are fixed by the constructor and
 * only readable afterwards, so each notification needs a new instance.
 */
package com.example.lingyun.tongmeijixiao.beans.eventmessagebean;

/**
 * 关闭页面的通知（退出登录时发出）
 */
public class FinishEventMessage {
    private int eventCode;
    private boolean finish;

    public FinishEventMessage(int eventCode, boolean finish) {
        this.eventCode = eventCode;
        this.finish = finish;
    }

    public int getEventCode() {
        return eventCode;
    }

    public boolean isFinish() {
        return finish;
    }
}
