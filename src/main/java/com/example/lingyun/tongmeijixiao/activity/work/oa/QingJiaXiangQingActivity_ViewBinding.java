/*
 * Connects QingJiaXiangQingActivity to its layout: the constructor finds the back button, tab bar
 * and pager in the given view and stores them in the activity's fields, and unbind() clears those
 * fields again.
 */
package com.example.lingyun.tongmeijixiao.activity.work.oa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class QingJiaXiangQingActivity_ViewBinding<T extends QingJiaXiangQingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QingJiaXiangQingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view found has another
    // type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.TabLayout_QingJiaGuanLi, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_QingJiaGuanLi, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
