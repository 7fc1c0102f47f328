/*
 * Drives the forgot-password screen: views are bound, dependencies injected, and three click
 * targets are routed through onClick. Tapping the code label re-reads every input, requires a user
 * name and an 11-character phone, then starts a 60-second countdown. A Handler runs that countdown
 * by posting delayed messages to itself, while isClick blocks repeat taps. Tapping submit re-reads
 * the inputs and validates them in a fixed order, toasting the first problem. The handler is
 * shared with onDestroy, which clears its queue.
 */
package com.example.lingyun.tongmeijixiao.activity;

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
import com.example.lingyun.tongmeijixiao.component.DaggerForgetPasswordActivityComponent;
import com.example.lingyun.tongmeijixiao.component.ForgetPasswordActivityComponent;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_forget_phone)
    EditText edtForgetPhone;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.edt_forget_verification_code)
    EditText edtForgetVerificationCode;
    @BindView(R.id.edt_forget_new_password)
    EditText edtForgetNewPassword;
    @BindView(R.id.edt_forget_new_password_again)
    EditText edtForgetNewPasswordAgain;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    /**
     * Snapshots of the input fields, refreshed by initView before each check so they always
     * reflect what is on screen at that moment.
     */
    private String mUserName;
    private String mNewPassword;
    private String mNewPasswordAgain;
    private String mPatriarchPhoneNum;
    private String mVerificationCode;
    /**
     * Seconds left before the code label can be tapped again; reset to 60 at each start and
     * decremented once per handler message.
     */
    private int countdown = 60;
    /**
     * True when a new code may be requested; the handler clears it while the countdown runs and
     * sets it back once the count reaches zero.
     */
    private boolean isClick = true;
    /**
     * Kept as a field so the handler can reschedule itself and onDestroy can drop its pending
     * messages.
     */
    private Handler handler;

    @Inject
    Retrofit apiRetrofit;
    @Inject
    Context appContext;
    ForgetPasswordActivityComponent component;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Binding must come before setListener, otherwise the view fields are still null when the
        // listeners are attached.
        ButterKnife.bind(this);
        // Builds the per-activity component on top of the app-wide one; inject(this) then fills
        // the @Inject fields, including appContext used by several toasts.
        component = DaggerForgetPasswordActivityComponent.builder()
                .appComponent(getAppComponent())
                .build();
        component.inject(this);
        setListener();
    }

    private void setListener() {
        back.setOnClickListener(this);
        tvGetVerificationCode.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    /**
     * Copies the current text of all five inputs into the m* fields; both the code and the submit
     * paths call it first.
     */
    private void initView() {
        mUserName = edtName.getText().toString();
        mPatriarchPhoneNum = edtForgetPhone.getText().toString();
        mVerificationCode = edtForgetVerificationCode.getText().toString();
        mNewPassword = edtForgetNewPassword.getText().toString();
        mNewPasswordAgain = edtForgetNewPasswordAgain.getText().toString();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.btn_submit:
                isTrue();
                break;
            case R.id.tv_get_verification_code:
                initView();
                if (isClick) {
                    // Both bounds together accept exactly 11 characters: 11 passes on to the name
                    // check, while 10 or 12 shows the phone error.
                    int length = edtForgetPhone.length();
                    if (length <= 11 && length >= 11) {
                        if (TextUtils.isEmpty(mUserName)) {
                            Toast.makeText(appContext, "请输入您的用户名", Toast.LENGTH_SHORT).show();
                        } else {
                            initColdNum();
                        }
                    } else {
                        Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(appContext, "验证码已发送，请注意查收~~", Toast.LENGTH_SHORT).show();
                }
                break;
            // Only the three views above register this listener here; any other view routed to it
            // just hides the soft keyboard.
            default:
                hideSoftInput();
                break;
        }
    }

    /**
     * Checks, in order, that the phone, the code and the new password are non-empty, that the
     * repeat matches, and that the password is 6 to 32 characters. Each failure toasts and returns
     * false, and only a full pass returns true. For example, a matching "abc12" passes the first
     * four checks and fails on length 5. The user name is not checked here.
     */
    private boolean isTrue() {
        initView();
        // Measured up front, but only consulted after the empty and match checks have passed.
        int length = mNewPassword.length();

        if (TextUtils.isEmpty(mPatriarchPhoneNum)) {
            Toast.makeText(ForgetPasswordActivity.this, "请填写家长手机号", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(mVerificationCode)) {
            Toast.makeText(ForgetPasswordActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mNewPassword)) {
            Toast.makeText(ForgetPasswordActivity.this, "请输入新密码", Toast.LENGTH_SHORT).show();
        } else if (!mNewPassword.equals(mNewPasswordAgain)) {
            Toast.makeText(ForgetPasswordActivity.this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
        } else {
            if (length < 6 || length > 32) {
                Toast.makeText(ForgetPasswordActivity.this, "密码应该是6-32位数字、字母组合", Toast.LENGTH_SHORT).show();
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the sent toast and starts the countdown with a fresh handler whose first message
     * arrives one second later.
     */
    private void initColdNum() {
        Toast.makeText(appContext, "发送成功，请注意查收短信", Toast.LENGTH_SHORT).show();
        countdown = 60;
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    // Trace: each message shows the current value and then decrements, so the
                    // label runs from 60 down to 1. The 61st message finds 0, restores the label
                    // and unlocks isClick, and posts nothing more, so the loop ends about 61
                    // seconds after the tap.
                    if (countdown <= 0) {
                        isClick = true;
                        tvGetVerificationCode.setText("获取邀请码");
                    } else {
                        isClick = false;
                        tvGetVerificationCode.setText(countdown + "秒后重新获取");
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                    // Decrements on the final message too, leaving countdown at -1 until the next
                    // start resets it to 60.
                    countdown--;
                }
            }
        };
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers screens where no code was ever requested, since the handler is
        // only created in initColdNum.
        if (handler != null) {
            // 外部类进行了延时操作，必须在onDestroy()方法中移除消息队列
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
