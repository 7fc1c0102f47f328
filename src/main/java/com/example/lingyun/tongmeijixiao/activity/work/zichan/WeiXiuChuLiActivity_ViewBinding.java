/*
 * Binds the repair-handling activity's ButterKnife fields to views in its layout and later clears
 * them. The constructor fills each field by id with a checked type lookup, and unbind nulls the
 * same fields and drops the target, so it works only once.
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

public class WeiXiuChuLiActivity_ViewBinding<T extends WeiXiuChuLiActivity> implements Unbinder {
	/**
	 * Holds the bound activity until unbind; null means the bindings are already cleared.
	 */
	protected T target;

	@UiThread
	public WeiXiuChuLiActivity_ViewBinding(T target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type, and the
		// quoted field text is used in that error; a layout change that drops one of these ids
		// fails here at bind time.
		target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
		target.tvShenpiTitile = Utils.findRequiredViewAsType(source, R.id.tv_shenpi_titile, "field 'tvShenpiTitile'", TextView.class);
		target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
		target.rbShenpiMain = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_main, "field 'rbShenpiMain'", RadioButton.class);
		target.rbShenpiDailingqu = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_dailingqu, "field 'rbShenpiDailingqu'", RadioButton.class);
		target.rbShenpiTodo = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_todo, "field 'rbShenpiTodo'", RadioButton.class);
		target.rbShenpiDone = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_done, "field 'rbShenpiDone'", RadioButton.class);
		target.rbShenpiTongji = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_tongji, "field 'rbShenpiTongji'", RadioButton.class);
		target.rgShenpiBottomMenu = Utils.findRequiredViewAsType(source, R.id.rg_shenpi_bottomMenu, "field 'rgShenpiBottomMenu'", RadioGroup.class);
		target.flShenpiContainer = Utils.findRequiredViewAsType(source, R.id.fl_shenpi_container, "field 'flShenpiContainer'", FrameLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws, because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Each field set in the constructor is nulled here, so the activity keeps no views after
		// unbinding.
		target.back = null;
		target.tvShenpiTitile = null;
		target.relHead = null;
		target.rbShenpiMain = null;
		target.rbShenpiDailingqu = null;
		target.rbShenpiTodo = null;
		target.rbShenpiDone = null;
		target.rbShenpiTongji = null;
		target.rgShenpiBottomMenu = null;
		target.flShenpiContainer = null;

		this.target = null;
	}
}
