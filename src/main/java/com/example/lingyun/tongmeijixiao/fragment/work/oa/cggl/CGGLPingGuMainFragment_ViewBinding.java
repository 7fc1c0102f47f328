/*
 * Binds the tab layout and view pager fields of its target fragment. The constructor looks both
 * views up by id in the given root and assigns them, and fails if either view is absent or of
 * another type. unbind sets both fields and the stored target to null.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.oa.cggl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class CGGLPingGuMainFragment_ViewBinding<T extends CGGLPingGuMainFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CGGLPingGuMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.TabLayout_CaiGouShenPi, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_CaiGouShenPi, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
