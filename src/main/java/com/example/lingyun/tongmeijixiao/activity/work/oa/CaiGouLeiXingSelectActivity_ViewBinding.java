/*
 * ButterKnife binding for CaiGouLeiXingSelectActivity. The constructor looks up the three views
 * inside the source view and stores them on the activity's package-visible fields. unbind clears
 * those fields and drops the target, so it can run only once.
 */
package com.example.lingyun.tongmeijixiao.activity.work.oa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class CaiGouLeiXingSelectActivity_ViewBinding<T extends CaiGouLeiXingSelectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CaiGouLeiXingSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing from the layout or has a different view
    // type, so the layout and these field types must change together.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.lvCgglLeixing = Utils.findRequiredViewAsType(source, R.id.lv_cggl_leixing, "field 'lvCgglLeixing'", ListView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.lvCgglLeixing = null;
    target.tvNoData = null;

    this.target = null;
  }
}
