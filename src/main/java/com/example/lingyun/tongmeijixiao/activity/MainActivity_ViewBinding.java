/*
 * Fills MainActivity's four tab RadioButtons and its bottom RadioGroup from the given view by id,
 * and clears those fields again on unbind.
 */
package com.example.lingyun.tongmeijixiao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws when the id is missing from source or the view has another type, so a
   * layout change is caught at binding time.
   */
  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rbActivityMain = Utils.findRequiredViewAsType(source, R.id.rb_activity_main, "field 'rbActivityMain'", RadioButton.class);
    target.rbActivityWork = Utils.findRequiredViewAsType(source, R.id.rb_activity_work, "field 'rbActivityWork'", RadioButton.class);
    target.rbActivityIm = Utils.findRequiredViewAsType(source, R.id.rb_activity_im, "field 'rbActivityIm'", RadioButton.class);
    target.rbActivityMy = Utils.findRequiredViewAsType(source, R.id.rb_activity_my, "field 'rbActivityMy'", RadioButton.class);
    target.activityBottomMenu = Utils.findRequiredViewAsType(source, R.id.activity_bottomMenu, "field 'activityBottomMenu'", RadioGroup.class);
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

    target.rbActivityMain = null;
    target.rbActivityWork = null;
    target.rbActivityIm = null;
    target.rbActivityMy = null;
    target.activityBottomMenu = null;

    this.target = null;
  }
}
