/*
 * Shows a borderless dialog with a close icon and two choices, and reports the chosen one to a
 * listener that the host sets. onCreateView inflates the layout and binds the views. onViewCreated
 * makes this fragment their click listener. onClick then closes the dialog and passes "pic" or
 * "folder" to the listener.
 */
package com.example.lingyun.tongmeijixiao.fragment.gryp;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.R;

/**
 * 添加：上传图片视频（"pic"）或新建文件夹（"folder"）
 */
public class AddDialogFragment extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.iv_dismiss)
    ImageView ivDismiss;
    @BindView(R.id.tv_add_pic)
    TextView tvAddPic;
    @BindView(R.id.tv_add_folder)
    TextView tvAddFolder;

    /**
     * A plain field with no saved state, so a recreated dialog has no listener until it is set
     * again; when it is null, a choice only closes the dialog.
     */
    private CloudAddListener cloudAddListener;

    public void setCloudAddListener(CloudAddListener cloudAddListener) {
        this.cloudAddListener = cloudAddListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both window calls run before the view is returned, so the dialog has no title bar and a
        // transparent background behind the layout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//消除边框

        View view = inflater.inflate(R.layout.add_dialog_fragment, container, false);
        // Binding here makes the @BindView fields non-null by the time onViewCreated attaches
        // listeners to them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivDismiss.setOnClickListener(this);
        tvAddPic.setOnClickListener(this);
        tvAddFolder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each choice dismisses first and then calls back, so the callback runs after dismissal
        // was requested; other view ids are ignored.
        switch (v.getId()) {
            case R.id.iv_dismiss:
                dismiss();
                break;
            case R.id.tv_add_pic:
                dismiss();
                if (cloudAddListener != null) {
                    cloudAddListener.cloudAddCallBack("pic");
                }
                break;
            case R.id.tv_add_folder:
                dismiss();
                if (cloudAddListener != null) {
                    cloudAddListener.cloudAddCallBack("folder");
                }
                break;
        }
    }

    //回调选择的添加方式
    public interface CloudAddListener {
        void cloudAddCallBack(String tag);
    }
}
