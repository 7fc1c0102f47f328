/*
 * Binds the fragment's eight annotated view fields. The constructor looks up each id in the
 * inflated view and stores the view cast to the field's type. unbind nulls all eight fields and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.oa.cggl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.common.view.ListViewNoScroll;

public class CGGLCaiGouXiangQingFragment_ViewBinding<T extends CGGLCaiGouXiangQingFragment> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or the view is not of the
   * given class; the quoted field name appears in that error.
   */
  @UiThread
  public CGGLCaiGouXiangQingFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCgxqShenqingren = Utils.findRequiredViewAsType(source, R.id.tv_cgxq_shenqingren, "field 'tvCgxqShenqingren'", TextView.class);
    target.tvCgxqShenqingbumen = Utils.findRequiredViewAsType(source, R.id.tv_cgxq_shenqingbumen, "field 'tvCgxqShenqingbumen'", TextView.class);
    target.tvCgxqCaigouleixing = Utils.findRequiredViewAsType(source, R.id.tv_cgxq_caigouleixing, "field 'tvCgxqCaigouleixing'", TextView.class);
    target.tvCgxqCaigoujingfei = Utils.findRequiredViewAsType(source, R.id.tv_cgxq_caigoujingfei, "field 'tvCgxqCaigoujingfei'", TextView.class);
    target.tvCgxqShenqingriqi = Utils.findRequiredViewAsType(source, R.id.tv_cgxq_shenqingriqi, "field 'tvCgxqShenqingriqi'", TextView.class);
    target.tvCgxqGouzhiyuanyin = Utils.findRequiredViewAsType(source, R.id.tv_cgxq_gouzhiyuanyin, "field 'tvCgxqGouzhiyuanyin'", TextView.class);
    target.lvCgxqWupinmingxi = Utils.findRequiredViewAsType(source, R.id.lv_cgxq_wupinmingxi, "field 'lvCgxqWupinmingxi'", ListViewNoScroll.class);
    target.tvStartProcess = Utils.findRequiredViewAsType(source, R.id.tv_start_process, "field 'tvStartProcess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because the target is cleared at the end of this method, calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCgxqShenqingren = null;
    target.tvCgxqShenqingbumen = null;
    target.tvCgxqCaigouleixing = null;
    target.tvCgxqCaigoujingfei = null;
    target.tvCgxqShenqingriqi = null;
    target.tvCgxqGouzhiyuanyin = null;
    target.lvCgxqWupinmingxi = null;
    target.tvStartProcess = null;

    // Releases the fragment reference so the binding holds nothing after unbind.
    this.target = null;
  }
}
