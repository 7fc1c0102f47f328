/*
 * Connects ShenPiXiangQingFragment's ListView and empty-content TextView to its fields when
 * constructed, and sets them back to null on unbind. A second unbind throws, because the target
 * reference is dropped after the first one.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.oa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class ShenPiXiangQingFragment_ViewBinding<T extends ShenPiXiangQingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShenPiXiangQingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both ids must be present in the inflated layout; the required-view lookup fails otherwise.
    target.lvSpxqCgsp = Utils.findRequiredViewAsType(source, R.id.lv_spxq_cgsp, "field 'lvSpxqCgsp'", ListView.class);
    target.emptyContent = Utils.findRequiredViewAsType(source, R.id.empty_content, "field 'emptyContent'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvSpxqCgsp = null;
    target.emptyContent = null;

    this.target = null;
  }
}
