/*
 * Turns a millisecond epoch time, given as a long or as a numeric string, into display text in one
 * of two patterns. All four public overloads meet in the two private format methods. The string
 * path trims the input, parses it and then hands the number to the long path.
 */
package com.example.lingyun.tongmeijixiao.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 把服务器给的时间（毫秒时间戳，数字或数字字符串）转成界面上显示的文字。
 * toStrTime 为 "yyyy-MM-dd HH:mm"（与 CustomDatePicker 的格式一致），toStrTimeNoHour 为 "yyyy-MM-dd"。
 */
public class DateFormatUtils {
    private static final String FORMAT_TIME = "yyyy-MM-dd HH:mm";
    private static final String FORMAT_DATE = "yyyy-MM-dd";

    private DateFormatUtils() {
    }

    public static String toStrTime(long time) {
        return format(time, FORMAT_TIME);
    }

    /**
     * 空值返回 ""；不是数字的字符串（已经是日期文字）原样返回
     */
    public static String toStrTime(String time) {
        return format(time, FORMAT_TIME);
    }

    public static String toStrTimeNoHour(long time) {
        return format(time, FORMAT_DATE);
    }

    public static String toStrTimeNoHour(String time) {
        return format(time, FORMAT_DATE);
    }

    /**
     * A new SimpleDateFormat is built on each call, so no formatter instance is shared between
     * callers. The text uses the device's default time zone.
     */
    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    private static String format(String time, String pattern) {
        if (time == null || time.trim().isEmpty()) {
            return "";
        }
        try {
            // Surrounding spaces are dropped before parsing. On a parse failure the original,
            // untrimmed input is returned.
            return format(Long.parseLong(time.trim()), pattern);
        } catch (NumberFormatException e) {
            return time;
        }
    }
}
