/*
 * ButterKnife binding for CaiGouPingGuActivity. The constructor resolves back, submitPublish,
 * tvZhixingren and rlStart from the source view and stores them on the activity. unbind nulls
 * those four fields and the target, so each binding can be released only once.
 */
package com.example.lingyun.tongmeijixiao.activity.work.oa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class CaiGouPingGuActivity_ViewBinding<T extends CaiGouPingGuActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CaiGouPingGuActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if its id is absent from the layout or is not of the requested widget
    // type, so the layout and the field types must stay in step.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.submitPublish = Utils.findRequiredViewAsType(source, R.id.submit_publish, "field 'submitPublish'", TextView.class);
    target.tvZhixingren = Utils.findRequiredViewAsType(source, R.id.tv_zhixingren, "field 'tvZhixingren'", TextView.class);
    target.rlStart = Utils.findRequiredViewAsType(source, R.id.rl_start, "field 'rlStart'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.submitPublish = null;
    target.tvZhixingren = null;
    target.rlStart = null;

    this.target = null;
  }
}
