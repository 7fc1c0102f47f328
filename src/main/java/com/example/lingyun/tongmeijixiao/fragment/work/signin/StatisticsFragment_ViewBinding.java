/*
 * Binds the two selector rows, their two labels and the query text of StatisticsFragment's layout
 * to its fields, and nulls them in unbind. StatisticsFragment binds in onCreateView and unbinds in
 * onDestroyView, so the fields are usable only in between. unbind may run just once per binder.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class StatisticsFragment_ViewBinding<T extends StatisticsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StatisticsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A lookup throws an exception naming the field if the id is missing from source or the view
    // has another type. A layout change therefore fails at bind time, not later as a null field.
    target.rlStatisticsSelectBanji = Utils.findRequiredViewAsType(source, R.id.rl_statistics_select_banji, "field 'rlStatisticsSelectBanji'", RelativeLayout.class);
    target.rlStatisticsSelectShijian = Utils.findRequiredViewAsType(source, R.id.rl_statistics_select_shijian, "field 'rlStatisticsSelectShijian'", RelativeLayout.class);
    target.tvStatisticsSelectChaxun = Utils.findRequiredViewAsType(source, R.id.tv_statistics_select_chaxun, "field 'tvStatisticsSelectChaxun'", TextView.class);
    target.tvStatisticsSelectBanji = Utils.findRequiredViewAsType(source, R.id.tv_statistics_select_banji, "field 'tvStatisticsSelectBanji'", TextView.class);
    target.tvStatisticsSelectShijian = Utils.findRequiredViewAsType(source, R.id.tv_statistics_select_shijian, "field 'tvStatisticsSelectShijian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call is refused because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlStatisticsSelectBanji = null;
    target.rlStatisticsSelectShijian = null;
    target.tvStatisticsSelectChaxun = null;
    target.tvStatisticsSelectBanji = null;
    target.tvStatisticsSelectShijian = null;

    this.target = null;
  }
}
