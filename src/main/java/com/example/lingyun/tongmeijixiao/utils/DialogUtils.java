/*
 * Shows the given message as a short-duration Toast from the given Context.
 */
package com.example.lingyun.tongmeijixiao.utils;

import android.content.Context;
import android.widget.Toast;

public class DialogUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
