/*
 * A borderless confirmation dialog asks the user to confirm clearing cached data. onCreateView
 * sets up the dialog window and binds the views, and onViewCreated then fills in the texts and
 * makes this fragment the click listener for both buttons. Confirming notifies the hosting
 * activity through DeleteDataManagerListener and closes the dialog, while cancelling only closes
 * it.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.R;

public class SelfDeleteDataManagerFragment extends DialogFragment implements View.OnClickListener {


    @BindView(R.id.context)
    TextView context;
    @BindView(R.id.tvCancel)
    Button tvCancel;
    @BindView(R.id.tvSure)
    Button tvSure;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //         获取自定义的Dialog的布局，并加载
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the dialog do not dismiss it, so the user has to answer with one of the
        // two buttons.
        getDialog().setCanceledOnTouchOutside(false);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
        context.setText("您确定要清除缓存数据吗？");
        tvSure.setText("确定");
        tvCancel.setText("取消");
    }

    private void setListener() {
        tvSure.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvCancel:
                dismiss();

                break;
            case R.id.tvSure:
                // The host activity must implement DeleteDataManagerListener, or this cast throws
                // ClassCastException. The listener is told before dismiss() runs.
                DeleteDataManagerListener listener = (DeleteDataManagerListener) getActivity();
                listener.deletedatamanagercomplete("deletedatamanagercomplete");
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Callback for the host activity, which receives the fixed string "deletedatamanagercomplete"
     * when the user confirms.
     */
    public interface DeleteDataManagerListener{
        void deletedatamanagercomplete(String s);
    }

}
