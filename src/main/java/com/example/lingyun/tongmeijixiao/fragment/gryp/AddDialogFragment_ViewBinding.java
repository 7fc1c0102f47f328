/*
 * Does ButterKnife's binding for AddDialogFragment. The constructor looks up the dismiss icon and
 * the two add actions in the inflated view and stores them on the target, and unbind nulls those
 * fields and releases the target. A second unbind throws because the target reference is cleared
 * at the end of the first.
 */
package com.example.lingyun.tongmeijixiao.fragment.gryp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

/**
 * 添加
 */

public class AddDialogFragment_ViewBinding<T extends AddDialogFragment> implements Unbinder {

    protected T target;

    @UiThread
    public AddDialogFragment_ViewBinding(T target, View view) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the requested class, so the
        // layout must contain all three views.
        target.ivDismiss = Utils.findRequiredViewAsType(view, R.id.iv_dismiss, "field 'ivDismiss'", ImageView.class);
        target.tvAddPic = Utils.findRequiredViewAsType(view, R.id.tv_add_pic, "field 'tvAddPic'", TextView.class);
        target.tvAddFolder = Utils.findRequiredViewAsType(view, R.id.tv_add_folder, "field 'tvAddFolder'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivDismiss = null;
        target.tvAddPic = null;
        target.tvAddFolder = null;

        this.target = null;
    }
}
