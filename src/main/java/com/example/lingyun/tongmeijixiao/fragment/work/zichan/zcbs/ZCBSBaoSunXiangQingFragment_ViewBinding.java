/*
 * Connects each TextView field of ZCBSBaoSunXiangQingFragment to its view in the layout, and later
 * releases those references. The constructor looks up all eleven ids in the given root view and
 * assigns them to the target. unbind sets the same eleven fields to null and then drops the
 * target, so this object can be used for only one bind and one unbind.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcbs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class ZCBSBaoSunXiangQingFragment_ViewBinding<T extends ZCBSBaoSunXiangQingFragment> implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind uses a null value here to detect a
   * second call.
   */
  protected T target;

  @UiThread
  public ZCBSBaoSunXiangQingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails at once if the id is missing from the layout or the view is not a TextView;
    // the quoted field name identifies which binding failed.
    target.tvZcbsShenqingren = Utils.findRequiredViewAsType(source, R.id.tv_zcbs_shenqingren, "field 'tvZcbsShenqingren'", TextView.class);
    target.tvZcbsZichanbumen = Utils.findRequiredViewAsType(source, R.id.tv_zcbs_zichanbumen, "field 'tvZcbsZichanbumen'", TextView.class);
    target.tvZcbsZichanmingcheng = Utils.findRequiredViewAsType(source, R.id.tv_zcbs_zichanmingcheng, "field 'tvZcbsZichanmingcheng'", TextView.class);
    target.tvZcbsXinghaoguige = Utils.findRequiredViewAsType(source, R.id.tv_zcbs_xinghaoguige, "field 'tvZcbsXinghaoguige'", TextView.class);
    target.tvZcbsZichanbianhao = Utils.findRequiredViewAsType(source, R.id.tv_zcbs_zichanbianhao, "field 'tvZcbsZichanbianhao'", TextView.class);
    target.tvZcbsShuliang = Utils.findRequiredViewAsType(source, R.id.tv_zcbs_shuliang, "field 'tvZcbsShuliang'", TextView.class);
    target.tvZcbsZichanyuanzhi = Utils.findRequiredViewAsType(source, R.id.tv_zcbs_zichanyuanzhi, "field 'tvZcbsZichanyuanzhi'", TextView.class);
    target.tvZcbsGourushijian = Utils.findRequiredViewAsType(source, R.id.tv_zcbs_gourushijian, "field 'tvZcbsGourushijian'", TextView.class);
    target.tvZcbsYishiyongnianxian = Utils.findRequiredViewAsType(source, R.id.tv_zcbs_yishiyongnianxian, "field 'tvZcbsYishiyongnianxian'", TextView.class);
    target.tvZcbsBaosunyuanyin = Utils.findRequiredViewAsType(source, R.id.tv_zcbs_baosunyuanyin, "field 'tvZcbsBaosunyuanyin'", TextView.class);
    target.tvStartProcessZCBS = Utils.findRequiredViewAsType(source, R.id.tv_start_process_zcbs, "field 'tvStartProcessZCBS'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the target was already cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvZcbsShenqingren = null;
    target.tvZcbsZichanbumen = null;
    target.tvZcbsZichanmingcheng = null;
    target.tvZcbsXinghaoguige = null;
    target.tvZcbsZichanbianhao = null;
    target.tvZcbsShuliang = null;
    target.tvZcbsZichanyuanzhi = null;
    target.tvZcbsGourushijian = null;
    target.tvZcbsYishiyongnianxian = null;
    target.tvZcbsBaosunyuanyin = null;
    target.tvStartProcessZCBS = null;

    // Cleared last, after the fields, so that a later unbind call reaches the exception above.
    this.target = null;
  }
}
