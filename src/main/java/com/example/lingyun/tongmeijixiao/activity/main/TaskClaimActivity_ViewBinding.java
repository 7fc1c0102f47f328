/*
 * Finds the back button in the task-claim layout and stores it into the activity. Unbind clears
 * that field and the held activity, so a second unbind throws IllegalStateException.
 */
package com.example.lingyun.tongmeijixiao.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class TaskClaimActivity_ViewBinding<T extends TaskClaimActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TaskClaimActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Fails at once if the layout has no back id or that view is not an ImageView.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back = null;

        this.target = null;
    }
}
