/*
 * Binds the cost text view and the non-scrolling item list of its target fragment by id, and fails
 * if either view is missing or of another type. unbind sets both fields and the stored target to
 * null. Because the target is then gone, a second unbind throws IllegalStateException.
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

public class CGGLPingGuXiangQingFragment_ViewBinding<T extends CGGLPingGuXiangQingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CGGLPingGuXiangQingFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCgxqCaigoujingfei = Utils.findRequiredViewAsType(source, R.id.tv_cgxq_caigoujingfei, "field 'tvCgxqCaigoujingfei'", TextView.class);
    target.lvCgxqWupinmingxi = Utils.findRequiredViewAsType(source, R.id.lv_cgxq_wupinmingxi, "field 'lvCgxqWupinmingxi'", ListViewNoScroll.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvCgxqCaigoujingfei = null;
    target.lvCgxqWupinmingxi = null;

    this.target = null;
  }
}
