/*
 * Stores the tab RecyclerView and the back ImageView from the layout into a DuoMeiTiListActivity,
 * and nulls both on unbind. Once unbind has cleared the target, a repeated call throws
 * IllegalStateException.
 */
package com.example.lingyun.tongmeijixiao.activity.work.dmtzb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class DuoMeiTiListActivity_ViewBinding<T extends DuoMeiTiListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public DuoMeiTiListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if either id is missing under source or has the wrong class, naming the field in
        // the message.
        target.publishTab = Utils.findRequiredViewAsType(source, R.id.publish_tab, "field 'publishTab'", RecyclerView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.publishTab = null;
        target.back = null;

        this.target = null;
    }
}
