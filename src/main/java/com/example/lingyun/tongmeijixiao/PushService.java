/*
 * Service with no binding: onBind returns null, so clients cannot bind, and the shown code does no
 * work of its own.
 */
package com.example.lingyun.tongmeijixiao;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 个推 SDK 初始化时传入的用户服务 (PushManager.initialize(context, PushService.class))
 */
public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
