/*
 * Reports whether external storage is currently mounted, by comparing its state with
 * MEDIA_MOUNTED.
 */
package com.example.lingyun.tongmeijixiao.utils;

import android.os.Environment;

/**
 * 图片相关的工具
 */
public class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * 外部存储（SD 卡）是否已挂载可用
     */
    public static boolean isSdcardExisting() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
