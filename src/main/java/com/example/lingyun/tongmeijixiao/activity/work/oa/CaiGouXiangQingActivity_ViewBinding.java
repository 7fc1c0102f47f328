/*
 * Connects the back button, tab strip and pager of CaiGouXiangQingActivity to its fields when
 * constructed, and drops them again in unbind(), which may run only once.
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

/**
 * Binds back, the TabLayout and the ViewPager of CaiGouXiangQingActivity; a missing or wrongly
 * typed view throws during construction.
 */
public class CaiGouXiangQingActivity_ViewBinding<T extends CaiGouXiangQingActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value marks the binding as already cleared.
   */
  protected T target;

  @UiThread
  public CaiGouXiangQingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.TabLayout_CaiGouGuanLi, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_CaiGouGuanLi, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Dropping the activity reference as well lets it be collected and makes a repeat call throw.
    this.target = null;
  }
}
