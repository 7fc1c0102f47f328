/*
 * Does ButterKnife's binding for DeleteFileDialogFragment. The constructor fills the title,
 * message, Cancel and Sure views from the inflated layout, and unbind nulls all four and drops the
 * target, so a repeated unbind throws.
 */
package com.example.lingyun.tongmeijixiao.fragment.gryp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

/**
 * 确定要删除文件吗?
 */

public class DeleteFileDialogFragment_ViewBinding<T extends DeleteFileDialogFragment> implements Unbinder {

    protected T target;

    @UiThread
    public DeleteFileDialogFragment_ViewBinding(T target, View view) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        // The message view is stored in a field named context, which is the view setTitle and
        // initView write to.
        target.context = Utils.findRequiredViewAsType(view, R.id.context, "field 'context'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        target.tvSure = Utils.findRequiredViewAsType(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Signals a repeated unbind, since target was cleared by the previous call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.context = null;
        target.tvCancel = null;
        target.tvSure = null;

        this.target = null;
    }
}
