/*
 * Connects the back button, week list and no-data text of ZhouShuSelecteActivity to views found by
 * ID under the given root, and clears them again on unbind. Each lookup throws if its view is
 * missing or has another type. After unbind, target is null, so a repeated unbind throws.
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

public class ZhouShuSelecteActivity_ViewBinding<T extends ZhouShuSelecteActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ZhouShuSelecteActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.lvZhouShu = Utils.findRequiredViewAsType(source, R.id.lv_zhouShu, "field 'lvZhouShu'", ListView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back = null;
        target.lvZhouShu = null;
        target.tvNoData = null;

        this.target = null;
    }
}
