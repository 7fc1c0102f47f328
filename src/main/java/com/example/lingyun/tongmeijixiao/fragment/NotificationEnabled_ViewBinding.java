/*
 * Links NotificationEnabled's four TextView fields to views found by id under the dialog's root
 * and clears them again on unbind. A missing or wrongly typed view makes the constructor throw,
 * and a second unbind throws because target is already null.
 */
package com.example.lingyun.tongmeijixiao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class NotificationEnabled_ViewBinding<T extends NotificationEnabled> implements Unbinder {
  protected T target;

  @UiThread
  public NotificationEnabled_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_select_common = Utils.findRequiredViewAsType(source, R.id.tv_select_common, "field 'tv_select_common'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind on the same binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCancel = null;
    target.tvSure = null;
    target.title = null;
    target.tv_select_common = null;

    this.target = null;
  }
}
