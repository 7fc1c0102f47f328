/*
 * Shows a small dialog asking the user to enable notifications in settings and reports which of
 * its two buttons was pressed. The caller registers a NotificationEnableds callback; onCreateView
 * removes the dialog's title bar, blocks dismissal by outside touch and makes the window
 * background transparent before inflating, and onViewCreated fills the texts and attaches both
 * buttons. Each button passes "cancel" or "sure" to the callback, if one is set, and then
 * dismisses the dialog, so acting on the choice is left to the callback.
 */
package com.example.lingyun.tongmeijixiao.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.R;

public class NotificationEnabled extends DialogFragment implements View.OnClickListener {

    public interface NotificationEnableds {
        void NotificationEnabled(String choise);
    }

    /**
     * Null until setNotificationEnabled is called; with no callback the buttons still dismiss the
     * dialog.
     */
    public NotificationEnableds NotificationEnableds;

    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_select_common)
    TextView tv_select_common;

    public void setNotificationEnabled(NotificationEnableds NotificationEnableds) {
        this.NotificationEnableds = NotificationEnableds;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature has to be called before the dialog's content is set, which is why
        // it runs before the layout is inflated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.notice_select_df, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setListener();
    }

    private void initView() {
        // Texts are set in code here, overriding whatever the shared notice_select_df layout
        // contains.
        title.setText("提示");
        tv_select_common.setText("请在设置中打开通知权限，否则将无法正常收到推送消息。");
        tvSure.setText("去设置");
        tvCancel.setText("取消");
    }

    private void setListener() {
        tvSure.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The callback runs before dismiss, so it executes while the dialog is still attached.
        switch (view.getId()) {
            case R.id.tvCancel:
                if (NotificationEnableds != null) {
                    NotificationEnableds.NotificationEnabled("cancel");
                }
                dismiss();
                break;
            case R.id.tvSure:
                if (NotificationEnableds != null) {
                    NotificationEnableds.NotificationEnabled("sure");
                }
                dismiss();
                break;
        }
    }
}
