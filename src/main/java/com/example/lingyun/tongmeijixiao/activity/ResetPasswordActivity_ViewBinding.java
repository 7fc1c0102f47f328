/*
 * Fills ResetPasswordActivity's back icon, three password EditTexts and submit view from the given
 * view by id, and clears those fields again on unbind.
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

public class ResetPasswordActivity_ViewBinding<T extends ResetPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws when the id is missing from source or the view has another type, so a
   * layout change is caught at binding time.
   */
  @UiThread
  public ResetPasswordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.edtOldPassword = Utils.findRequiredViewAsType(source, R.id.edt_old_password, "field 'edtOldPassword'", EditText.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'edtNewPassword'", EditText.class);
    target.edtNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edt_new_password_again, "field 'edtNewPasswordAgain'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
  }

  /**
   * Nulls the view fields and drops the target; a second call throws, since target is already
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    final T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.edtOldPassword = null;
    target.edtNewPassword = null;
    target.edtNewPasswordAgain = null;
    target.btnSubmit = null;

    this.target = null;
  }
}
