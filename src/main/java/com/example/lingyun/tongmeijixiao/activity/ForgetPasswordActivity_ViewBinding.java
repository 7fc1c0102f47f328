/*
 * ButterKnife binding for ForgetPasswordActivity: the constructor looks up each of the eight views
 * by id in the given root and stores it in the matching activity field, and unbind clears them
 * again. The quoted field names serve only in the exception raised when a required view is missing
 * or has the wrong type.
 */
package com.example.lingyun.tongmeijixiao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on it to tell whether the bindings are
   * still live.
   */
  protected T target;

  /**
   * Runs on the UI thread after the layout is inflated, since every id must resolve inside source.
   */
  @UiThread
  public ForgetPasswordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtForgetPhone = Utils.findRequiredViewAsType(source, R.id.edt_forget_phone, "field 'edtForgetPhone'", EditText.class);
    target.tvGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    target.edtForgetVerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_forget_verification_code, "field 'edtForgetVerificationCode'", EditText.class);
    target.edtForgetNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_forget_new_password, "field 'edtForgetNewPassword'", EditText.class);
    target.edtForgetNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edt_forget_new_password_again, "field 'edtForgetNewPasswordAgain'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.edtName = null;
    target.edtForgetPhone = null;
    target.tvGetVerificationCode = null;
    target.edtForgetVerificationCode = null;
    target.edtForgetNewPassword = null;
    target.edtForgetNewPasswordAgain = null;
    target.btnSubmit = null;

    // Clearing target last is what marks the binding as spent for the check above.
    this.target = null;
  }
}
