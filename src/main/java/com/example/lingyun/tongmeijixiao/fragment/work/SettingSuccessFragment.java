/*
 * Shows a small confirmation dialog with the message "设置成功" and one "确定" button; that button's
 * listener is null, so tapping it only closes the dialog.
 */
package com.example.lingyun.tongmeijixiao.fragment.work;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * 我的应用保存成功的提示
 */
public class SettingSuccessFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage("设置成功")
                .setPositiveButton("确定", null)
                .create();
    }
}
