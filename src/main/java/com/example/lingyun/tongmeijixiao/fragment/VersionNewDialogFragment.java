/*
 * Shows an update prompt whose close control depends on a version level and reports a tap on the
 * update button. The caller must set the level, message text and VersionDownBack listener before
 * the view is created, because initView reads them once in onViewCreated. onCreateView removes the
 * title bar, disables outside-touch cancel and makes the window background transparent. The update
 * button only calls the listener with "down" and leaves the dialog open, while the close row
 * dismisses it.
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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.R;

public class VersionNewDialogFragment extends DialogFragment implements View.OnClickListener {

    private VersionDownBack mListener;

    @BindView(R.id.context)
    TextView context;
    @BindView(R.id.btn_true)
    Button btnTrue;
    @BindView(R.id.rl_version_delete)
    RelativeLayout rlVersionDelete;

    /**
     * Expected as "HIGH", "MIDDLE" or "LOW"; null or any other value leaves the close row at its
     * layout visibility.
     */
    private String mVersion;

    public void setVersion(String version) {
        this.mVersion = version;
    }

    /**
     * When left null, initView shows a built-in default message instead.
     */
    private String mContent;

    public void setmContent(String mContent) {
        this.mContent = mContent;
    }

    public void setOnLiickListener(VersionDownBack listener) {
        this.mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.version_dialog_new_fragment, container, false);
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
        // "HIGH" and "MIDDLE" both hide the close row, so only "LOW" offers a visible way to
        // dismiss from inside the dialog.
        if (mVersion != null && mVersion.equals("HIGH")) {
            rlVersionDelete.setVisibility(View.GONE);
        } else if (mVersion != null && mVersion.equals("MIDDLE")) {
            rlVersionDelete.setVisibility(View.GONE);
        } else if (mVersion != null && mVersion.equals("LOW")) {
            rlVersionDelete.setVisibility(View.VISIBLE);
        }
        // e.g. setmContent("1.2 fixes") shows that text; with no content set the default sentence
        // appears.
        context.setText(mContent != null ? mContent : "新版本发布，快来更新吧");
        btnTrue.setText("立即更新");
    }

    private void setListener() {
        btnTrue.setOnClickListener(this);
        rlVersionDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // btn_true neither dismisses nor does anything without a listener; closing is only wired
        // to rl_version_delete.
        switch (view.getId()) {
            case R.id.btn_true:
                if (mListener != null) {
                    mListener.versionDownBack("down");
                }
                break;
            case R.id.rl_version_delete:
                dismiss();
                break;
        }
    }

    public interface VersionDownBack {
        void versionDownBack(String down);
    }
}
