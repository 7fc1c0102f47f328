/*
 * Binds the back arrow, tab layout and view pager of the evaluation detail activity for
 * ButterKnife. Each is assigned from the source view by resource id, and all three are cleared on
 * unbind; a second unbind throws because the target is already null.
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

public class CaiGouGuanLiPingGuXiangQingActivity_ViewBinding<T extends CaiGouGuanLiPingGuXiangQingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CaiGouGuanLiPingGuXiangQingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has another class.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.TabLayout_CaiGouPingGu, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_CaiGouPingGu, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
