/*
 * Connects a PersonDetaActivity's view fields to the views inside a layout root, and later clears
 * them again. The constructor looks up seven views by id and stores them on the target. unbind
 * nulls the same seven fields and drops the target, so a binding can be released only once.
 */
package com.example.lingyun.tongmeijixiao.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class PersonDetaActivity_ViewBinding<T extends PersonDetaActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PersonDetaActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.rlIcon = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'rlIcon'", RelativeLayout.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.rlNickName = Utils.findRequiredViewAsType(source, R.id.rl_nickName, "field 'rlNickName'", RelativeLayout.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.rlPhoneNum = Utils.findRequiredViewAsType(source, R.id.rl_phone_num, "field 'rlPhoneNum'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.icon = null;
    target.rlIcon = null;
    target.tvNickName = null;
    target.rlNickName = null;
    target.tvPhoneNum = null;
    target.rlPhoneNum = null;

    // Dropping the reference lets the activity be collected and is what marks this binding as used
    // up.
    this.target = null;
  }
}
