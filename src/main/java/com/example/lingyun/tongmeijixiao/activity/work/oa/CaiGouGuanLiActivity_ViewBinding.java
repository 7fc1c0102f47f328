/*
 * Binds the purchase management activity's header, title, bottom radio group, its six radio
 * buttons and the divider for ButterKnife. The constructor fills each field from the source view
 * by resource id, and unbind sets every one of them back to null. The activity calls
 * ButterKnife.bind before touching these fields, and a second unbind throws because the target is
 * already cleared.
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

public class CaiGouGuanLiActivity_ViewBinding<T extends CaiGouGuanLiActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CaiGouGuanLiActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups are required, so a missing id or a view of another class fails binding with an
    // exception rather than leaving a null field that the listener setup would later dereference.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tvShenpiTitile = Utils.findRequiredViewAsType(source, R.id.tv_shenpi_titile, "field 'tvShenpiTitile'", TextView.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.rbShenpiMain = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_main, "field 'rbShenpiMain'", RadioButton.class);
    target.rbShenpiCreate = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_create, "field 'rbShenpiCreate'", RadioButton.class);
    target.rbShenpiTodo = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_todo, "field 'rbShenpiTodo'", RadioButton.class);
    target.rbShenpiDone = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_done, "field 'rbShenpiDone'", RadioButton.class);
    target.rbShenpiManager = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_manager, "field 'rbShenpiManager'", RadioButton.class);
    target.rgShenpiBottomMenu = Utils.findRequiredViewAsType(source, R.id.rg_shenpi_bottomMenu, "field 'rgShenpiBottomMenu'", RadioGroup.class);
    target.rbShenpiPingu = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_pingu, "field 'rbShenpiPingu'", RadioButton.class);
    // The divider field is a plain View, so it is fetched without a class check.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a repeated unbind once the target was released.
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
    target.rbShenpiPingu = null;
    target.vDivider = null;

    this.target = null;
  }
}
