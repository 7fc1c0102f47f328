/*
 * Builds, without showing, a dialog from the dialog_loading layout carrying the given message. It
 * cannot be cancelled by the back key or an outside touch, so the caller must show and dismiss it.
 */
package com.example.lingyun.tongmeijixiao.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.example.lingyun.tongmeijixiao.R;

/**
 * 加载中的对话框
 */
public class LoadingDialog {

    public static Dialog createLoadingDialog(Activity activity, String message) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_loading, null);
        ((TextView) view.findViewById(R.id.tv_loading_message)).setText(message);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        return dialog;
    }
}
