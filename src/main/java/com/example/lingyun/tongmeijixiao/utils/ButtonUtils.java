/*
 * Tells whether a click repeats the previous one within a second, using one static record shared
 * by every caller.
 */
package com.example.lingyun.tongmeijixiao.utils;

/**
 * 防止按钮连点：同一个按钮两次点击间隔不到 1 秒算作连点
 */
public class ButtonUtils {
    private static final long DIFF = 1000;
    private static final int NO_ID = -1;
    private static long lastClickTime = 0;
    private static int lastButtonId = NO_ID;

    private ButtonUtils() {
    }

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(NO_ID);
    }

    /**
     * 是连点返回 true（本次点击应忽略）；第一次点击和换了按钮的点击都返回 false
     */
    public static boolean isFastDoubleClick(int buttonId) {
        long time = System.currentTimeMillis();
        // Every click resets the record, fast or not: button 5 at 0, 800 and 1600 ms gives false,
        // true, true.
        boolean fast = lastClickTime > 0 && lastButtonId == buttonId && time - lastClickTime < DIFF;
        lastClickTime = time;
        lastButtonId = buttonId;
        return fast;
    }
}
