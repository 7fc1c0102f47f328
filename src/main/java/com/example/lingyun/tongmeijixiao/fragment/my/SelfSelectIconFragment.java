/*
 * Shows a borderless dialog with camera, album and cancel buttons. The two choices are passed to
 * the hosting activity through tabClickListener as the tags "paizhao" and "xiangce", after which
 * the dialog closes; cancel only closes it.
 */
package com.example.lingyun.tongmeijixiao.fragment.my;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.R;

/**
 * 更换头像：选拍照或相册，结果交给所在页面（须实现 tabClickListener）
 */
public class SelfSelectIconFragment extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.tv_paizhao)
    Button tvPaizhao;
    @BindView(R.id.tv_xiangce)
    Button tvXiangce;
    @BindView(R.id.cancel)
    Button cancel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the view is returned so the dialog shows no title bar and no frame colour
        // behind the layout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.select_icon_dialog_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvPaizhao.setOnClickListener(this);
        tvXiangce.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The host activity is cast without a check, so a host that does not implement
            // tabClickListener throws ClassCastException here. The callback runs before dismiss(),
            // unlike in AddDialogFragment.
            case R.id.tv_paizhao:
                ((tabClickListener) getActivity()).tabClickComplete("paizhao");
                dismiss();
                break;
            case R.id.tv_xiangce:
                ((tabClickListener) getActivity()).tabClickComplete("xiangce");
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    /**
     * Implemented by the activity that shows this dialog; tag is one of the two fixed strings
     * passed in onClick.
     */
    public interface tabClickListener {
        void tabClickComplete(String tag);
    }
}
