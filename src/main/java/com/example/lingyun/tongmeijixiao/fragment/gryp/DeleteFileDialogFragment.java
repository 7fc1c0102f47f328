/*
 * Shows a delete confirmation dialog. onCreateView removes the title, blocks outside-touch
 * dismissal, clears the background and binds four views, and onViewCreated writes the fixed prompt
 * and button labels. Sure calls the listener with "delete" and closes the dialog; Cancel only
 * closes it.
 */
package com.example.lingyun.tongmeijixiao.fragment.gryp;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.R;

/**
 * 确定要删除文件吗?
 */
public class DeleteFileDialogFragment extends DialogFragment implements View.OnClickListener{

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.context)
    TextView context;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvSure)
    TextView tvSure;

    private tabDeleteListener tabDeleteListener;

    /**
     * Despite its name, this writes to the context view, not the title view. It does nothing for
     * empty text or before binding, and because initView resets that text when the view is
     * created, only calls made after onViewCreated stay visible.
     */
    public void setTitle(String name) {
        if (!TextUtils.isEmpty(name)){
            if (context!=null){
                context.setText(name);
            }
        }
    }

    public void setTabDeleteListener(DeleteFileDialogFragment.tabDeleteListener tabDeleteListener) {
        this.tabDeleteListener = tabDeleteListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//消除边框

        View view = inflater.inflate(R.layout.clean_all_dialog_fragment, container, false);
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
        // Written on every view creation, replacing whatever text the layout defines.
        context.setText("确定要删除么？");
        tvSure.setText("确定");
        tvCancel.setText("取消");
    }

    private void setListener() {
        tvSure.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    /**
     * Only calls super; unlike the create-folder dialog, there is no keyboard to hide.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvSure:
                if (tabDeleteListener!=null){
                    // The listener always receives the fixed string "delete".
                    tabDeleteListener.tabDeleteComplete("delete");
                }
                dismiss();
                break;
        }
    }

    //点击删除完成
    public interface tabDeleteListener{
        void tabDeleteComplete(String msg);
    }
}
