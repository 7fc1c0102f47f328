/*
 * Connects views from the ZiChanDiaoBoActivity layout to that activity's fields, and later
 * disconnects them. The constructor looks up each view by resource id inside the given source view
 * and assigns it to the target, so the layout must already be inflated. unbind nulls the same
 * fields and then the stored target, so each instance can be unbound only once.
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

public class ZiChanDiaoBoActivity_ViewBinding<T extends ZiChanDiaoBoActivity> implements Unbinder {

    /**
     * The activity whose fields are filled. It stays set until unbind, which then nulls it and
     * uses that null to detect a repeated call.
     */
    protected T target;

    @UiThread
    public ZiChanDiaoBoActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class. The quoted field name only serves to make that error readable.
        target.back = (ImageView) Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.tvShenpiTitile = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_shenpi_titile, "field 'tvShenpiTitile'", TextView.class);
        target.relHead = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
        target.rbShenpiList = (RadioButton) Utils.findRequiredViewAsType(source, R.id.rb_shenpi_list, "field 'rbShenpiList'", RadioButton.class);
        target.rbShenpiCreate = (RadioButton) Utils.findRequiredViewAsType(source, R.id.rb_shenpi_create, "field 'rbShenpiCreate'", RadioButton.class);
        target.rbShenpiTodo = (RadioButton) Utils.findRequiredViewAsType(source, R.id.rb_shenpi_todo, "field 'rbShenpiTodo'", RadioButton.class);
        target.rbShenpiDone = (RadioButton) Utils.findRequiredViewAsType(source, R.id.rb_shenpi_done, "field 'rbShenpiDone'", RadioButton.class);
        target.rbShenpiManager = (RadioButton) Utils.findRequiredViewAsType(source, R.id.rb_shenpi_manager, "field 'rbShenpiManager'", RadioButton.class);
        target.rgShenpiBottomMenu = (RadioGroup) Utils.findRequiredViewAsType(source, R.id.rg_shenpi_bottomMenu, "field 'rgShenpiBottomMenu'", RadioGroup.class);
        target.flShenpiContainer = (FrameLayout) Utils.findRequiredViewAsType(source, R.id.fl_shenpi_container, "field 'flShenpiContainer'", FrameLayout.class);
        // vDivider is fetched as a plain View, so no class check is made for it.
        target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws rather than passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Each field bound in the constructor is nulled here, so the activity no longer holds
        // references to the layout's views.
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

        // Clearing target last is what makes the next unbind fail the null check above.
        this.target = null;
    }
}
