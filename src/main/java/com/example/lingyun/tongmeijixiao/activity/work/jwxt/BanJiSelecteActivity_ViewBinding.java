/*
 * Connects the back image, the ListView and the no-data label of a BanJiSelecteActivity to its
 * fields by view id, and nulls them in unbind. unbind may run only once per binding, because a
 * second call throws IllegalStateException.
 */
package com.example.lingyun.tongmeijixiao.activity.work.jwxt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class BanJiSelecteActivity_ViewBinding<T extends BanJiSelecteActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BanJiSelecteActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing from source or the view has
    // another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.lvBanJi = Utils.findRequiredViewAsType(source, R.id.lv_banJi, "field 'lvBanJi'", ListView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.lvBanJi = null;
    target.tvNoData = null;

    // Clearing the target makes any further unbind throw.
    this.target = null;
  }
}
