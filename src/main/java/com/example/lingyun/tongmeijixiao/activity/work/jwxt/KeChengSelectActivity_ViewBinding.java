/*
 * Fills three view fields of KeChengSelectActivity from its inflated layout and empties them
 * again. The constructor runs on the UI thread with the layout root as source, and unbind() is
 * then called once.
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

public class KeChengSelectActivity_ViewBinding<T extends KeChengSelectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public KeChengSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id, or if the view is not of the given
    // class, so no field is left null or wrongly typed.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.lvKecheng = Utils.findRequiredViewAsType(source, R.id.lv_kecheng, "field 'lvKecheng'", ListView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here, because the first one set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.lvKecheng = null;
    target.tvNoData = null;

    this.target = null;
  }
}
