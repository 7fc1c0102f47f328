/*
 * Connects the back button, tab strip and pager of ZiChanHuiShouXiangQingActivity to their layout
 * views, and clears them in unbind. A lookup throws when its id is missing or the view has the
 * wrong class. A second call to unbind throws IllegalStateException because target has already
 * been cleared.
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

public class ZiChanHuiShouXiangQingActivity_ViewBinding<T extends ZiChanHuiShouXiangQingActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ZiChanHuiShouXiangQingActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.TabLayout_ZiChanHuiShou, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_ZiChanHuiShou, "field 'mViewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        this.target = null;
    }
}
