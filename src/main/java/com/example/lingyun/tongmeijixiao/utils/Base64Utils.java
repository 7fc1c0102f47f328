/*
 * Converts text to and from UTF-8 Base64 and decodes Base64 images into bitmaps; every method
 * returns null for null input.
 */
package com.example.lingyun.tongmeijixiao.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.nio.charset.Charset;

/**
 * 用户名以 Base64 传给服务端（_username_），图片以 Base64 字符串返回
 */
public class Base64Utils {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String makeStringToBase64(String text) {
        if (text == null) {
            return null;
        }
        // NO_WRAP keeps the result on one line, with no newline characters inserted.
        return Base64.encodeToString(text.getBytes(UTF_8), Base64.NO_WRAP);
    }

    public static String getStringFromBase64(String base64) {
        if (base64 == null) {
            return null;
        }
        return new String(Base64.decode(base64, Base64.DEFAULT), UTF_8);
    }

    public static Bitmap stringToBitmap(String base64) {
        if (base64 == null) {
            return null;
        }
        // 去掉 data:image/png;base64, 这样的前缀
        int comma = base64.indexOf(',');
        // Only the text after the first comma is decoded, which drops a data:image/png;base64,
        // prefix; without a comma the whole string is decoded.
        byte[] bytes = Base64.decode(comma >= 0 ? base64.substring(comma + 1) : base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
