/*
 * Binds three Button fields of SelfSelectIconFragment (cancel, tvPaizhao and tvXiangce) to views
 * found by id in the given layout, and clears them again in unbind().
 */
package com.example.lingyun.tongmeijixiao.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class SelfSelectIconFragment_ViewBinding<T extends SelfSelectIconFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SelfSelectIconFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a Button.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
    target.tvPaizhao = Utils.findRequiredViewAsType(source, R.id.tv_paizhao, "field 'tvPaizhao'", Button.class);
    target.tvXiangce = Utils.findRequiredViewAsType(source, R.id.tv_xiangce, "field 'tvXiangce'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind(), so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cancel = null;
    target.tvPaizhao = null;
    target.tvXiangce = null;

    this.target = null;
  }
}
