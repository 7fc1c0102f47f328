/*
 * Measures and empties the app's internal and external cache directories, counting the external
 * one only while storage is mounted. Sizing and deleting both walk the tree recursively, and the
 * byte total is shown with a binary unit.
 */
package com.example.lingyun.tongmeijixiao.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存：计算大小、清除
 */
public class DataCleanManagerUtils {

    private DataCleanManagerUtils() {
    }

    /**
     * 内部缓存目录与外部缓存目录的总大小，格式化为如 "12.34KB"
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * 清空内部缓存目录与外部缓存目录的内容
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 删除文件或目录（连同目录下的全部内容）；不存在也算删除成功
     */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    // The first child that fails to delete stops the walk with false, leaving the
                    // later children in place.
                    if (!deleteDir(new File(dir, child))) {
                        return false;
                    }
                }
            }
        }
        // The directory itself is deleted as well, so clearAllCache removes the cache directories
        // themselves, not just their contents.
        return dir.delete();
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when a directory cannot be listed; such a directory adds 0.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    // 字节数转成 B / KB / MB / GB，保留两位小数
    private static String getFormatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        // Divides by 1024 until the value is below 1024 or the unit reaches TB: 1536 bytes gives
        // 1.5 and "1.50KB", and 5242880 gives "5.00MB".
        double value = size;
        int i = -1;
        do {
            value /= 1024;
            i++;
        } while (value >= 1024 && i < units.length - 1);
        // new BigDecimal(double) takes the exact binary value, which is then rounded half up to
        // two places.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
