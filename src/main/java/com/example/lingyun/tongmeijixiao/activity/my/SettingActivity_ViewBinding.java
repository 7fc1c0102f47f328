/*
 * Connects SettingActivity's seven view fields to views found by id under a layout root, and
 * clears them on unbind. unbind nulls the same fields and drops target, so calling it a second
 * time throws.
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

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.rlAbout = Utils.findRequiredViewAsType(source, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.rlQingchuhuancun = Utils.findRequiredViewAsType(source, R.id.rl_qingchuhuancun, "field 'rlQingchuhuancun'", RelativeLayout.class);
    target.rlYijianfankui = Utils.findRequiredViewAsType(source, R.id.rl_yijianfankui, "field 'rlYijianfankui'", RelativeLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.loginOut = Utils.findRequiredViewAsType(source, R.id.login_out, "field 'loginOut'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.rlAbout = null;
    target.tvCache = null;
    target.rlQingchuhuancun = null;
    target.rlYijianfankui = null;
    target.tvVersion = null;
    target.loginOut = null;

    // Clearing the reference releases the activity and marks this binding as spent.
    this.target = null;
  }
}
