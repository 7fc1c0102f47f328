/*
 * Connects ZCHSXiangQingFragment's twelve TextView fields to views in its inflated layout and
 * later releases them; ButterKnife.bind returns an instance of it as the Unbinder. The constructor
 * looks up each id in source, requires the view to exist and be a TextView, and assigns it to the
 * target. unbind clears the same twelve fields and then the target reference, so bindings can be
 * cleared only once.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.zchs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class ZCHSXiangQingFragment_ViewBinding<T extends ZCHSXiangQingFragment> implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public ZCHSXiangQingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or not a TextView. The string names the
    // field in that error message.
    target.tvZchsShenqingren = Utils.findRequiredViewAsType(source, R.id.tv_zchs_shenqingren, "field 'tvZchsShenqingren'", TextView.class);
    target.tvZchsZichanbianhao = Utils.findRequiredViewAsType(source, R.id.tv_zchs_zichanbianhao, "field 'tvZchsZichanbianhao'", TextView.class);
    target.tvZchsZichanyuanshubumen = Utils.findRequiredViewAsType(source, R.id.tv_zchs_zichanyuanshubumen, "field 'tvZchsZichanyuanshubumen'", TextView.class);
    target.tvZchsZichanmingcheng = Utils.findRequiredViewAsType(source, R.id.tv_zchs_zichanmingcheng, "field 'tvZchsZichanmingcheng'", TextView.class);
    target.tvZchsGuigexinghao = Utils.findRequiredViewAsType(source, R.id.tv_zchs_guigexinghao, "field 'tvZchsGuigexinghao'", TextView.class);
    target.tvZchsShuliang = Utils.findRequiredViewAsType(source, R.id.tv_zchs_shuliang, "field 'tvZchsShuliang'", TextView.class);
    target.tvZchsYuanzhi = Utils.findRequiredViewAsType(source, R.id.tv_zchs_yuanzhi, "field 'tvZchsYuanzhi'", TextView.class);
    target.tvZchsLingyongriqi = Utils.findRequiredViewAsType(source, R.id.tv_zchs_lingyongriqi, "field 'tvZchsLingyongriqi'", TextView.class);
    target.tvZchsZichanzhuangkuang = Utils.findRequiredViewAsType(source, R.id.tv_zchs_zichanzhuangkuang, "field 'tvZchsZichanzhuangkuang'", TextView.class);
    target.tvZchsHuishouyuanyin = Utils.findRequiredViewAsType(source, R.id.tv_zchs_huishouyuanyin, "field 'tvZchsHuishouyuanyin'", TextView.class);
    target.tvStartProcessZchs = Utils.findRequiredViewAsType(source, R.id.tv_start_process_zchs, "field 'tvStartProcessZchs'", TextView.class);
    target.tvStartState = Utils.findRequiredViewAsType(source, R.id.tv_start_state, "field 'tvStartState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws, rather than clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvZchsShenqingren = null;
    target.tvZchsZichanbianhao = null;
    target.tvZchsZichanyuanshubumen = null;
    target.tvZchsZichanmingcheng = null;
    target.tvZchsGuigexinghao = null;
    target.tvZchsShuliang = null;
    target.tvZchsYuanzhi = null;
    target.tvZchsLingyongriqi = null;
    target.tvZchsZichanzhuangkuang = null;
    target.tvZchsHuishouyuanyin = null;
    target.tvStartProcessZchs = null;
    target.tvStartState = null;

    // Clearing the reference is what lets a repeated unbind be detected.
    this.target = null;
  }
}
