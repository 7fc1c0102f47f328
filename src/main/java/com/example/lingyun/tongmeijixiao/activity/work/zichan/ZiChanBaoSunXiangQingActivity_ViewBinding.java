/*
 * Assigns the back button, TabLayout and ViewPager of a ZiChanBaoSunXiangQingActivity from views
 * found by id in source, failing with an exception if any is missing or of the wrong type. unbind
 * nulls those three fields and the target, and a second unbind throws IllegalStateException.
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

public class ZiChanBaoSunXiangQingActivity_ViewBinding<T extends ZiChanBaoSunXiangQingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ZiChanBaoSunXiangQingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.TabLayout_ZiChanBaoSun, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_ZiChanBaoSun, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Nulling the target is what lets the check above detect a repeated unbind.
    this.target = null;
  }
}
