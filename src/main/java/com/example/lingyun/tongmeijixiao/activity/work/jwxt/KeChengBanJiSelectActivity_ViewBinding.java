/*
 * Binds the back button, the class list and the empty-state text of KeChengBanJiSelectActivity
 * from a root view. unbind nulls those three fields and then the target, so a second unbind throws
 * IllegalStateException.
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

public class KeChengBanJiSelectActivity_ViewBinding<T extends KeChengBanJiSelectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public KeChengBanJiSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the id is missing or the view has a
    // different type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.lvKehcengBanjiName = Utils.findRequiredViewAsType(source, R.id.lv_kehceng_banji_name, "field 'lvKehcengBanjiName'", ListView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.lvKehcengBanjiName = null;
    target.tvNoData = null;

    this.target = null;
  }
}
