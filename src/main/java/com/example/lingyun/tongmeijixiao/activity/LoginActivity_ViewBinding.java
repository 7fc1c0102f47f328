/*
 * ButterKnife binding for LoginActivity: the constructor resolves four views by id from the given
 * root into the activity's fields, and unbind nulls them again. A missing or wrongly typed view
 * makes the lookup throw, with the quoted field name in the message.
 */
package com.example.lingyun.tongmeijixiao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.username = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'username'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'password'", EditText.class);
    target.loginForgetpaw = Utils.findRequiredViewAsType(source, R.id.login_forgetpaw, "field 'loginForgetpaw'", TextView.class);
    target.loginIn = Utils.findRequiredViewAsType(source, R.id.login_in, "field 'loginIn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.username = null;
    target.password = null;
    target.loginForgetpaw = null;
    target.loginIn = null;

    this.target = null;
  }
}
