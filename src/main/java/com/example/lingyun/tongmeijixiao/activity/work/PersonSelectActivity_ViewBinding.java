/*
 * Butter Knife binder that fills PersonSelectActivity's view fields from an inflated view tree and
 * clears them on unbind, so an activity that has finished does not keep holding its views.
 */
package com.example.lingyun.tongmeijixiao.activity.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class PersonSelectActivity_ViewBinding<T extends PersonSelectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PersonSelectActivity_ViewBinding(T target, View source) {
    // The target is kept so that unbind() can later null the same four fields it assigns here.
    this.target = target;

    // Each lookup is a required one: if a view with that id is absent or has another type, binding
    // fails at once and names the field in the error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.lvPersonSelect = Utils.findRequiredViewAsType(source, R.id.lv_person_select, "field 'lvPersonSelect'", ListView.class);
    target.tvSelectUserDone = Utils.findRequiredViewAsType(source, R.id.tv_select_user_done, "field 'tvSelectUserDone'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.lvPersonSelect = null;
    target.tvSelectUserDone = null;
    target.tvNoData = null;

    this.target = null;
  }
}
