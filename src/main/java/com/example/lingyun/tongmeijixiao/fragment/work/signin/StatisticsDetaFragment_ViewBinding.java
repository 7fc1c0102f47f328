/*
 * Looks up six views in the statistics detail layout by id, stores them in the target fragment's
 * fields, and clears them again in unbind. The constructor runs on the UI thread once the layout
 * exists. unbind may be called only once per binder, and afterwards the binder holds no reference
 * to the fragment.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.common.view.RingProgressView;

public class StatisticsDetaFragment_ViewBinding<T extends StatisticsDetaFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here marks a binder that has already been
   * released.
   */
  protected T target;

  @UiThread
  public StatisticsDetaFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not the requested type,
    // and the message names the field.
    target.tvStstisticsYingshangkeshi = Utils.findRequiredViewAsType(source, R.id.tv_ststistics_yingshangkeshi, "field 'tvStstisticsYingshangkeshi'", TextView.class);
    target.tvStstisticsHeguikeshi = Utils.findRequiredViewAsType(source, R.id.tv_ststistics_heguikeshi, "field 'tvStstisticsHeguikeshi'", TextView.class);
    target.ringProgressChidaokeshi = Utils.findRequiredViewAsType(source, R.id.ringProgress_chidaokeshi, "field 'ringProgressChidaokeshi'", RingProgressView.class);
    target.tvStstisticsChidaokeshi = Utils.findRequiredViewAsType(source, R.id.tv_ststistics_chidaokeshi, "field 'tvStstisticsChidaokeshi'", TextView.class);
    target.ringProgressKuangkekeshi = Utils.findRequiredViewAsType(source, R.id.ringProgress_kuangkekeshi, "field 'ringProgressKuangkekeshi'", RingProgressView.class);
    target.tvStstisticsKuangkekeshi = Utils.findRequiredViewAsType(source, R.id.tv_ststistics_kuangkekeshi, "field 'tvStstisticsKuangkekeshi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references lets the destroyed view tree be collected while the fragment
    // object lives on.
    target.tvStstisticsYingshangkeshi = null;
    target.tvStstisticsHeguikeshi = null;
    target.ringProgressChidaokeshi = null;
    target.tvStstisticsChidaokeshi = null;
    target.ringProgressKuangkekeshi = null;
    target.tvStstisticsKuangkekeshi = null;

    this.target = null;
  }
}
