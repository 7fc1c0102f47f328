/*
 * Attaches the back arrow, the classroom ListView and the no-data TextView of the
 * JiaoShiSelecteActivity layout to that activity's fields, and clears them in unbind. The network
 * callback writes tvNoData, so it must not run after unbind has nulled that field.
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

public class JiaoShiSelecteActivity_ViewBinding<T extends JiaoShiSelecteActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JiaoShiSelecteActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.lvJiaoshiName = Utils.findRequiredViewAsType(source, R.id.lv_jiaoshi_name, "field 'lvJiaoshiName'", ListView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.lvJiaoshiName = null;
    target.tvNoData = null;

    this.target = null;
  }
}
