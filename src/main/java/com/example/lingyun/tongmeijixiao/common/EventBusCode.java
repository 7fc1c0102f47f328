/*
 * Fixed integer codes that tell finish, refresh and upload events apart on EventBus.
 */
package com.example.lingyun.tongmeijixiao.common;

/**
 * EventBus事件码
 */
public interface EventBusCode {
    int FINISH = 0;
    int REFRESH = 1;
    int UPLOAD = 2;
}
