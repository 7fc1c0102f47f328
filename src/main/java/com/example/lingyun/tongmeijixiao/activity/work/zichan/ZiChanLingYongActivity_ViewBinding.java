/*
 * Connects the activity's annotated view fields to views in its layout: the constructor looks up
 * each id in the source view and stores the result in the matching field of the target, and unbind
 * clears those fields again.
 */
package com.example.lingyun.tongmeijixiao.activity.work.zichan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class ZiChanLingYongActivity_ViewBinding<T extends ZiChanLingYongActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ZiChanLingYongActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is absent or the view is
        // not of the given class, so a layout mismatch shows up at bind time rather than as a
        // later null.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.tvShenpiTitile = Utils.findRequiredViewAsType(source, R.id.tv_shenpi_titile, "field 'tvShenpiTitile'", TextView.class);
        target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
        target.rbShenpiList = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_list, "field 'rbShenpiList'", RadioButton.class);
        target.rbShenpiCreate = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_create, "field 'rbShenpiCreate'", RadioButton.class);
        target.rbShenpiTodo = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_todo, "field 'rbShenpiTodo'", RadioButton.class);
        target.rbShenpiDone = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_done, "field 'rbShenpiDone'", RadioButton.class);
        target.rbShenpiManager = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_manager, "field 'rbShenpiManager'", RadioButton.class);
        target.rgShenpiBottomMenu = Utils.findRequiredViewAsType(source, R.id.rg_shenpi_bottomMenu, "field 'rgShenpiBottomMenu'", RadioGroup.class);
        target.flShenpiContainer = Utils.findRequiredViewAsType(source, R.id.fl_shenpi_container, "field 'flShenpiContainer'", FrameLayout.class);
        // vDivider is declared as a plain View, so it is looked up without a type check.
        target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The first call sets target to null at the end, so a second call finds null here and
        // throws IllegalStateException.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the activity's references to its views; code that reads them
        // after unbind sees null.
        target.back = null;
        target.tvShenpiTitile = null;
        target.relHead = null;
        target.rbShenpiList = null;
        target.rbShenpiCreate = null;
        target.rbShenpiTodo = null;
        target.rbShenpiDone = null;
        target.rbShenpiManager = null;
        target.rgShenpiBottomMenu = null;
        target.flShenpiContainer = null;
        target.vDivider = null;

        this.target = null;
    }
}
