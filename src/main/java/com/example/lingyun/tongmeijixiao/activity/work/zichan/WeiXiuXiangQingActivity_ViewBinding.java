/*
 * Finds the back button, the tab strip and the pager of the repair details screen by resource id
 * and stores them in the activity's fields, then clears them on unbind. The activity's initView
 * depends on mTabLayout and mViewPager being set here first.
 */
package com.example.lingyun.tongmeijixiao.activity.work.zichan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class WeiXiuXiangQingActivity_ViewBinding<T extends WeiXiuXiangQingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WeiXiuXiangQingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.TabLayout_WeiXiuGuanLi, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_WeiXiuGuanLi, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call set target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
