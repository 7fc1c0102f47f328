/*
 * Collects an old phone number, a new number and a code for changing the phone number. Tapping
 * get-code checks that the old number has 11 characters and starts a 60-second countdown, run by a
 * Handler that re-posts itself each second; isClick blocks repeat taps until the countdown ends.
 * Tapping save runs the isTrue checks, which report failures by toast. onDestroy drops any pending
 * ticks.
 */
package com.example.lingyun.tongmeijixiao.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.component.ChangePhoneNumActivityComponent;
import com.example.lingyun.tongmeijixiao.component.DaggerChangePhoneNumActivityComponent;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * Describe:更换手机号界面
 */
public class ChangePhoneNumActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Built in onCreate from getAppComponent(); it fills apiRetrofit and appContext.
     */
    ChangePhoneNumActivityComponent activityComponent3;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.edt_old_phone)
    EditText edtOldPhone;
    @BindView(R.id.edt_new_phone)
    EditText edtNewPhone;
    @BindView(R.id.edt_get_code)
    EditText edtGetCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_save)
    TextView tvSave;

    private String mOldPhoneNum;
    private String mNewPhoneNum;
    private String mCodeNum;

    /**
     * 用来根据验证码的连接开始读秒
     */
    private Handler handler;
    /**
     * 读秒
     */
    private int countdownSeconds = 60;
    /**
     * 判断是否有资格点击（第一次点击后，有效性时间内禁止再次点击）
     */
    private boolean isClick = true;

    @Inject
    Retrofit apiRetrofit;
    @Inject
    Context appContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_num);
        ButterKnife.bind(this);

        activityComponent3 = DaggerChangePhoneNumActivityComponent.builder().appComponent(getAppComponent()).build();
        activityComponent3.inject(this);

        setListener();
    }

    /**
     * Copies the current text of the three inputs into the m fields; both click paths that
     * validate input call it first.
     */
    private void initView() {
        mOldPhoneNum = edtOldPhone.getText().toString();
        mNewPhoneNum = edtNewPhone.getText().toString();
        mCodeNum = edtGetCode.getText().toString();
    }

    private void setListener() {
        back.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        tvSave.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.tv_save:
                //点击保存的按钮判断是否符合条件
                isTrue();
                break;

            case R.id.tv_get_code: {
                initView();
                // isClick is false while a countdown runs, so a repeat tap only reminds the user
                // that a code was sent.
                if (isClick) {
                    int i = edtOldPhone.length();
                    int j = 11;
                    // Both bounds together mean exactly 11: 11 characters start the countdown,
                    // while 10 or 12 show the toast.
                    if (i <= j && i >= j) {
                        initColdNum();
                    } else {
                        Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(appContext, "验证码已发送，请注意查收~~", Toast.LENGTH_SHORT).show();

                }
                break;
            }
        }
    }

    /**
     * Stops at the first failed check and shows its toast, in this order: old number exactly 11
     * characters, new number exactly 11, code not empty, numbers differ. Two identical
     * 11-character numbers with a code pass three checks and fail the last.
     */
    private boolean isTrue() {
        initView();
        int oldphone = mOldPhoneNum.length();
        int newphone = mNewPhoneNum.length();
        int j = 11;
        if (!(oldphone <= j && oldphone >= j)) {
            Toast.makeText(this, "请输入正确旧手机号", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!(newphone <= j && newphone >= j)) {
            Toast.makeText(this, "请输入正确新手机号", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(mCodeNum)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (mOldPhoneNum.equals(mNewPhoneNum)) {
            Toast.makeText(this, "两次输入的手机号一样", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * 点击获取验证码后提示发送成功，并开始读秒
     */
    private void initColdNum() {
        Toast.makeText(appContext, "发送成功，请注意查收短信", Toast.LENGTH_SHORT).show();
        // Reset for a restart. Pending ticks of an earlier Handler are removed so that two
        // countdowns never run at once.
        countdownSeconds = 60;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    // Ticks show 60 down to 1, one per second, decrementing after each. The tick
                    // that finds 0 restores the label, re-enables clicks and posts nothing more,
                    // about 61 seconds after the tap.
                    if (countdownSeconds <= 0) {
                        isClick = true;
                        tvGetCode.setText("获取邀请码");
                    } else {
                        // isClick first turns false on the first tick, one second after the tap,
                        // so a tap within that second restarts the countdown.
                        isClick = false;

                        tvGetCode.setText(countdownSeconds + "秒后重新获取");
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                    countdownSeconds--;
                }
            }
        };
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing queued ticks keeps the Handler from updating views of a destroyed activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

    }
}
