/*
 * Change-password screen: a submit tap reads the three fields, validates them in a fixed order,
 * and sends the old password, the Base64-decoded username and the new password to resetPassword. A
 * success reply shows a toast and calls noLogin; the back icon closes the screen with the exit
 * animation.
 */
package com.example.lingyun.tongmeijixiao.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.apis.LoginApiService;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.utils.Base64Utils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.edt_old_password)
    EditText edtOldPassword;
    @BindView(R.id.edt_new_password)
    EditText edtNewPassword;
    @BindView(R.id.edt_new_password_again)
    EditText edtNewPasswordAgain;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    /**
     * Snapshots of the field text, refreshed by initView; they are never null because each comes
     * from toString().
     */
    private String mOldPassword, mNewPassword, mNewPasswordAgain;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    /**
     * Called once at creation and again on each submit, so validation always sees the text as it
     * is at the moment of the tap.
     */
    private void initView() {
        mOldPassword = edtOldPassword.getText().toString();
        mNewPassword = edtNewPassword.getText().toString();
        mNewPasswordAgain = edtNewPasswordAgain.getText().toString();
    }

    private void setListener() {
        back.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.btn_submit:
                initView();
                if (isTrue()) {
                    resetPassword();
                }
                break;
        }
    }

    /**
     * The third argument is mNewPasswordAgain, which isTrue has already proved equal to
     * mNewPassword.
     */
    private void resetPassword() {
        retrofit.create(LoginApiService.class)
                .resetPassword(mOldPassword, Base64Utils.getStringFromBase64(Constant._USERNAME_), mNewPasswordAgain)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(ResetPasswordActivity.this, true) {
                                       @Override
                                       public void onSuccess(BaseBean baseBean) {
                                           // Only a reply with success set gives feedback; any
                                           // other reply ends here without a message.
                                           if (baseBean.getSuccess()) {
                                               Toast.makeText(ResetPasswordActivity.this, "修改成功~", Toast.LENGTH_SHORT).show();
                                               ResetPasswordActivity.this.noLogin();
                                           }
                                       }
                                   }
                );
    }

    /**
     * The first failing check shows its toast and returns false, so only one message appears per
     * tap. Only length is tested in the last check: 5 or 33 characters fail, 6 and 32 pass.
     */
    private boolean isTrue() {
        // Length is read before the emptiness checks; an empty new password gives 0 but is caught
        // by the second check first.
        int length = mNewPassword.length();
        if (TextUtils.isEmpty(mOldPassword)) {
            Toast.makeText(this, "请输入旧密码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(mNewPassword)) {
            Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!mNewPassword.equals(mNewPasswordAgain)) {
            Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return false;
        } else if (length < 6 || length > 32) {
            Toast.makeText(this, "密码应该是6-32位数字、字母组合", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }
}
