/*
 * Looks up the views of the leave-management screen in a root view by resource id and stores them
 * in the target activity's package-visible fields. The activity then reads these fields in
 * setListener, initView and onCheckedChanged. unbind clears the same ten fields, drops the target,
 * and throws if called twice.
 */
package com.example.lingyun.tongmeijixiao.activity.work.oa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class QingJiaGuanLiActivity_ViewBinding<T extends QingJiaGuanLiActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a repeated call.
     */
    protected T target;

    @UiThread
    public QingJiaGuanLiActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each typed lookup throws IllegalStateException when the id is missing from source or the
        // view is not of the requested class.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.tvShenpiTitile = Utils.findRequiredViewAsType(source, R.id.tv_shenpi_titile, "field 'tvShenpiTitile'", TextView.class);
        target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
        target.rbShenpiMain = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_main, "field 'rbShenpiMain'", RadioButton.class);
        target.rbShenpiCreate = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_create, "field 'rbShenpiCreate'", RadioButton.class);
        target.rbShenpiTodo = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_todo, "field 'rbShenpiTodo'", RadioButton.class);
        target.rbShenpiDone = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_done, "field 'rbShenpiDone'", RadioButton.class);
        target.rbShenpiManager = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_manager, "field 'rbShenpiManager'", RadioButton.class);
        target.rgShenpiBottomMenu = Utils.findRequiredViewAsType(source, R.id.rg_shenpi_bottomMenu, "field 'rgShenpiBottomMenu'", RadioGroup.class);
        // The divider field is a plain View, so it is looked up without a type check; only a
        // missing id makes it fail.
        target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back = null;
        target.tvShenpiTitile = null;
        target.relHead = null;
        target.rbShenpiMain = null;
        target.rbShenpiCreate = null;
        target.rbShenpiTodo = null;
        target.rbShenpiDone = null;
        target.rbShenpiManager = null;
        target.rgShenpiBottomMenu = null;
        target.vDivider = null;

        // Cleared last, after the fields, so any further unbind call fails at the check above.
        this.target = null;
    }
}
