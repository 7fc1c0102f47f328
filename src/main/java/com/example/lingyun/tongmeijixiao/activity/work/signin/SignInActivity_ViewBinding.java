/*
 * Connects SignInActivity's seven view fields to the views in the given source layout and later
 * releases them. The constructor looks each view up by id and type; a missing view or one of
 * another class throws at once with a message naming the field, so the layout must contain all
 * seven ids. unbind nulls every field and then drops the target, so a second call throws
 * IllegalStateException.
 */
package com.example.lingyun.tongmeijixiao.activity.work.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class SignInActivity_ViewBinding<T extends SignInActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SignInActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tvSignInTitile = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_titile, "field 'tvSignInTitile'", TextView.class);
    target.rbSignInMain = Utils.findRequiredViewAsType(source, R.id.rb_sign_in_main, "field 'rbSignInMain'", RadioButton.class);
    target.rbSignInQiandao = Utils.findRequiredViewAsType(source, R.id.rb_sign_in_qiandao, "field 'rbSignInQiandao'", RadioButton.class);
    target.rbSignInRecord = Utils.findRequiredViewAsType(source, R.id.rb_sign_in_record, "field 'rbSignInRecord'", RadioButton.class);
    target.rbSignInStatistics = Utils.findRequiredViewAsType(source, R.id.rb_sign_in_statistics, "field 'rbSignInStatistics'", RadioButton.class);
    target.rgSignInBottomMenu = Utils.findRequiredViewAsType(source, R.id.rg_sign_in_bottomMenu, "field 'rgSignInBottomMenu'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; subclasses overriding unbind must call super, as
    // @CallSuper requires.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.tvSignInTitile = null;
    target.rbSignInMain = null;
    target.rbSignInQiandao = null;
    target.rbSignInRecord = null;
    target.rbSignInStatistics = null;
    target.rgSignInBottomMenu = null;

    this.target = null;
  }
}
