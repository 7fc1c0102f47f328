/*
 * Shows a confirmation dialog asking whether to clear the message list, and reports the answer to
 * the host activity. onCreateView removes the title bar, blocks dismissal by outside taps, makes
 * the window background transparent, then inflates the layout and binds the four text views.
 * onViewCreated fills in the texts and registers this fragment as the click listener for both
 * buttons. Confirming casts the host activity to tabDeleteListener, so the host must implement it
 * or the click throws ClassCastException.
 */
package com.example.lingyun.tongmeijixiao.fragment.message;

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

/**
 * Fragment: Dialog
 */
public class CleanAllDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Callback the host activity implements; tabDeleteComplete receives "delete" when the user
     * confirms.
     */
    public interface tabDeleteListener {
        public void tabDeleteComplete(String type);
    }
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.context)
    TextView context;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These window settings act on the dialog created before onCreateView, and the transparent
        // drawable lets the layout's own background define the visible shape.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.clean_all_dialog_fragment, container, false);
        // Fills title, context, tvCancel and tvSure, which initView and setListener dereference,
        // so binding must happen before onViewCreated.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setListener();
    }

    private void initView() {
        // Only the body and button texts are set; the title view keeps whatever the layout gives
        // it.
        context.setText("确定清空消息列表？");
        tvSure.setText("确定");
        tvCancel.setText("取消");
    }

    private void setListener(){
        tvSure.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

    }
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
            // The host is notified before dismiss, so it can clear its list while the dialog is
            // still attached.
            case R.id.tvSure:
                ((tabDeleteListener) getActivity()).tabDeleteComplete("delete");
                dismiss();
                break;
        }
    }
}
