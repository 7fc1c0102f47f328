/*
 * Asks for a new folder name in a dialog and hands the entered text to a listener. onCreateView
 * strips the title, blocks dismissal by outside touches, makes the window background transparent
 * and binds the views. After 100 ms the keyboard is forced open, and it is hidden again in
 * onDestroyView. Sure with non-empty text calls the listener and closes the dialog; empty text
 * shows a toast and keeps it open; Cancel closes it without a callback.
 */
package com.example.lingyun.tongmeijixiao.fragment.gryp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.R;

/**
 * 创建文件夹
 */
public class CreateFolderDialogFragment extends DialogFragment implements View.OnClickListener{

    @BindView(R.id.edt_create_folder_name)
    EditText edt_create_folder_name;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvSure)
    TextView tvSure;
    private String name;
    /**
     * Optional; when unset, Sure just closes the dialog with no callback.
     */
    private createFolderListener createFolderListener;

    public void setCreateFolderListener(CreateFolderDialogFragment.createFolderListener createFolderListener) {
        this.createFolderListener = createFolderListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature has to run before the dialog's content is set, which is why it
        // comes before the layout is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//消除边框

        View view = inflater.inflate(R.layout.create_folder_dialog_fragment, container, false);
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
        //延时弹出键盘
        Handler handler=new Handler();
        // The delay lets the dialog window appear before the keyboard is requested; the Handler
        // posts to the thread that created it, here the UI thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showInputMethod();
            }
        },100);
    }

    private void setListener() {
        tvSure.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    //弹出软键盘
    private void showInputMethod() {
        InputMethodManager inputMethodManager= (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // A keyboard shown with SHOW_FORCED stays up until hidden explicitly, which is why
        // onDestroyView hides it.
        inputMethodManager.toggleSoftInput(0,InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void onDestroyView() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Runs before super.onDestroyView while the edit field is still bound and attached, so its
        // window token is still available.
        inputMethodManager.hideSoftInputFromWindow(edt_create_folder_name.getWindowToken(), 0);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvSure:
                // The raw text is passed on without trimming.
                name = edt_create_folder_name.getText().toString();
                // Only a zero-length name is refused; a name of spaces such as "  " passes and
                // reaches the callback.
                if (!TextUtils.isEmpty(name)){
                    if (createFolderListener != null) {
                        // The callback runs before dismiss, while the dialog is still showing.
                        createFolderListener.callback(name);
                    }
                    dismiss();
                }else{
                    Toast.makeText(getActivity(),"请输入文件名",Toast.LENGTH_SHORT).show();
                }
                // The dialog closes on Sure only when a name was entered.
                break;
        }
    }

    //回调创建的文件夹名
    public interface createFolderListener {
        /**
         * Receives the entered text exactly as typed.
         */
        void callback(String name);
    }
}
