/*
 * Fills the three @BindView fields of CGGLPingGuFragment from the inflated view and clears them
 * again. The constructor throws if a required id is missing or has the wrong view type.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.oa.cggl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class CGGLPingGuFragment_ViewBinding<T extends CGGLPingGuFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CGGLPingGuFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCgxqCaigoujingfei = Utils.findRequiredViewAsType(source, R.id.tv_cgxq_caigoujingfei, "field 'tvCgxqCaigoujingfei'", TextView.class);
    target.llGouwumingxi = Utils.findRequiredViewAsType(source, R.id.ll_gouwumingxi, "field 'llGouwumingxi'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, so CGGLPingGuFragment must call it exactly once for each bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCgxqCaigoujingfei = null;
    target.llGouwumingxi = null;
    target.tvSubmit = null;

    this.target = null;
  }
}
