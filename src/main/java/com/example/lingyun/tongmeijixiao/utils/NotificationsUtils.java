/*
 * Reports through NotificationManagerCompat whether the user currently allows this app to post
 * notifications; the private constructor leaves only the static call.
 */
package com.example.lingyun.tongmeijixiao.utils;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 通知权限
 */
public class NotificationsUtils {

    private NotificationsUtils() {
    }

    /**
     * 本应用的通知是否被用户打开
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
