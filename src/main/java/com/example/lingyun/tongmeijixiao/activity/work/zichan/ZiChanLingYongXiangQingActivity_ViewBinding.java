/*
 * Attaches the back button, header, tab strip and pager of the requisition detail layout to the
 * matching fields of a ZiChanLingYongXiangQingActivity. unbind() clears those fields again and
 * drops the target. After that, a second call throws.
 */
package com.example.lingyun.tongmeijixiao.activity.work.zichan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class ZiChanLingYongXiangQingActivity_ViewBinding<T extends ZiChanLingYongXiangQingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ZiChanLingYongXiangQingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    // The activity uses this tab strip and the pager below in initView right after binding. A
    // missing id therefore stops the screen here, before any fragment is created.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.TabLayout_ZiChanLingYong, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_ZiChanLingYong, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind() once the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.relHead = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
