/*
 * Connects the back button, list and no-data text of XueQiXueNianSelectActivity to views found by
 * ID under the given root, and clears them again on unbind. ButterKnife's findRequiredViewAsType
 * throws if a view is missing or has another type, so the layout must contain all three.
 */
package com.example.lingyun.tongmeijixiao.activity.work.jwxt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class XueQiXueNianSelectActivity_ViewBinding<T extends XueQiXueNianSelectActivity> implements Unbinder {
    protected T target;

    @UiThread
    public XueQiXueNianSelectActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.lvWeekCalendar = Utils.findRequiredViewAsType(source, R.id.lv_weekCalendar, "field 'lvWeekCalendar'", ListView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled below, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back = null;
        target.lvWeekCalendar = null;
        target.tvNoData = null;

        this.target = null;
    }
}
