/*
 * Does ButterKnife's binding for WorkFragment: the constructor assigns its three view fields from
 * the inflated view, and unbind nulls them and drops the target. Because target is cleared at the
 * end, a second unbind call throws IllegalStateException.
 */
package com.example.lingyun.tongmeijixiao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

/**
 * 工作
 */

public class WorkFragment_ViewBinding<T extends WorkFragment> implements Unbinder {

    protected T target;

    @UiThread
    public WorkFragment_ViewBinding(T target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the view tree or the view has
        // another type. The quoted field name appears in that error message.
        target.edtSearch  = Utils.findRequiredViewAsType(view, R.id.edt_search, "field 'edtSearch'", TextView.class);
        target.RcyLeftMenu  = Utils.findRequiredViewAsType(view, R.id.rcy_left_menu, "field 'RcyLeftMenu'", RecyclerView.class);
        target.gvRight  = Utils.findRequiredViewAsType(view, R.id.gv_right, "field 'gvRight'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, since target is set to null at the end of the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edtSearch  = null;
        target.RcyLeftMenu  = null;
        target.gvRight  = null;

        this.target = null;
    }
}
