/*
 * Finds the back ImageView of the item search screen and stores it in the activity's back field,
 * then sets that field to null on unbind.
 */
package com.example.lingyun.tongmeijixiao.activity.work.zichan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class WuPinChaZhaoActivity_ViewBinding<T extends WuPinChaZhaoActivity> implements Unbinder {
  /**
   * Set to null by unbind, so a repeated unbind is caught by the check below and throws
   * IllegalStateException.
   */
  protected T target;

  @UiThread
  public WuPinChaZhaoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;

    this.target = null;
  }
}
