/*
 * Connects ZCDBXiangQingFragment's thirteen TextView fields to views in an inflated layout and
 * clears them again later. The constructor looks up each id in the source view and assigns the
 * result to the matching field on the target. unbind sets every one of those fields to null and
 * then drops the target, so a second call to unbind throws IllegalStateException.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcdb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class ZCDBXiangQingFragment_ViewBinding<T extends ZCDBXiangQingFragment> implements Unbinder {
  /**
   * Stays non-null until unbind. The null value marks the binding as already cleared.
   */
  protected T target;

  @UiThread
  public ZCDBXiangQingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from the layout or its view is not a
    // TextView, and the quoted field name appears in that error.
    target.tvZcdbShenqingren = Utils.findRequiredViewAsType(source, R.id.tv_zcdb_shenqingren, "field 'tvZcdbShenqingren'", TextView.class);
    target.tvZcdbZichanbianhao = Utils.findRequiredViewAsType(source, R.id.tv_zcdb_zichanbianhao, "field 'tvZcdbZichanbianhao'", TextView.class);
    target.tvZcdbShenbaobumen = Utils.findRequiredViewAsType(source, R.id.tv_zcdb_shenbaobumen, "field 'tvZcdbShenbaobumen'", TextView.class);
    target.tvZcdbDiaochubumen = Utils.findRequiredViewAsType(source, R.id.tv_zcdb_diaochubumen, "field 'tvZcdbDiaochubumen'", TextView.class);
    target.tvZcdbZichanmingcheng = Utils.findRequiredViewAsType(source, R.id.tv_zcdb_zichanmingcheng, "field 'tvZcdbZichanmingcheng'", TextView.class);
    target.tvZcdbGuigexinghao = Utils.findRequiredViewAsType(source, R.id.tv_zcdb_guigexinghao, "field 'tvZcdbGuigexinghao'", TextView.class);
    target.tvZcdbShuliang = Utils.findRequiredViewAsType(source, R.id.tv_zcdb_shuliang, "field 'tvZcdbShuliang'", TextView.class);
    target.tvZcdbYuanzhi = Utils.findRequiredViewAsType(source, R.id.tv_zcdb_yuanzhi, "field 'tvZcdbYuanzhi'", TextView.class);
    target.tvZcdbLingyongriqi = Utils.findRequiredViewAsType(source, R.id.tv_zcdb_lingyongriqi, "field 'tvZcdbLingyongriqi'", TextView.class);
    target.tvZcdbZichanzhuangkuang = Utils.findRequiredViewAsType(source, R.id.tv_zcdb_zichanzhuangkuang, "field 'tvZcdbZichanzhuangkuang'", TextView.class);
    target.tvZcdbDiaoboyuanyin = Utils.findRequiredViewAsType(source, R.id.tv_zcdb_diaoboyuanyin, "field 'tvZcdbDiaoboyuanyin'", TextView.class);
    target.tvStartProcessZcdb = Utils.findRequiredViewAsType(source, R.id.tv_start_process_zcdb, "field 'tvStartProcessZcdb'", TextView.class);
    target.tvStartState = Utils.findRequiredViewAsType(source, R.id.tv_start_state, "field 'tvStartState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the target reference is cleared at the end of the
    // first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the fragment from keeping references to views from a layout that
    // has been destroyed.
    target.tvZcdbShenqingren = null;
    target.tvZcdbZichanbianhao = null;
    target.tvZcdbShenbaobumen = null;
    target.tvZcdbDiaochubumen = null;
    target.tvZcdbZichanmingcheng = null;
    target.tvZcdbGuigexinghao = null;
    target.tvZcdbShuliang = null;
    target.tvZcdbYuanzhi = null;
    target.tvZcdbLingyongriqi = null;
    target.tvZcdbZichanzhuangkuang = null;
    target.tvZcdbDiaoboyuanyin = null;
    target.tvStartProcessZcdb = null;
    target.tvStartState = null;

    // Clearing the target here is what makes the guard above trip on any later call.
    this.target = null;
  }
}
