package com.example.lingyun.tongmeijixiao.utils;

import android.os.Environment;

/**
 * 播放器设置
 */
public class Config {
    // 点播缓存目录
    public static final String DEFAULT_CACHE_DIR = Environment.getExternalStorageDirectory().getPath() + "/tmjx/cache";
}
