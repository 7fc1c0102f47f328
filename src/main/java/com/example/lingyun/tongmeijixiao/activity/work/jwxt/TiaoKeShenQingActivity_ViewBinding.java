/*
 * Binds the nine annotated view fields of a TiaoKeShenQingActivity to views found by id in a
 * source view, and sets them back to null in unbind().
 */
package com.example.lingyun.tongmeijixiao.activity.work.jwxt;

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

public class TiaoKeShenQingActivity_ViewBinding<T extends TiaoKeShenQingActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup uses ButterKnife's findRequiredViewAsType, which throws if the id is missing from
   * source or the view is not of the given class; the quoted field name goes into that error
   * message.
   */
  @UiThread
  public TiaoKeShenQingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tvShenpiTitile = Utils.findRequiredViewAsType(source, R.id.tv_shenpi_titile, "field 'tvShenpiTitile'", TextView.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.rbShenpiMain = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_main, "field 'rbShenpiMain'", RadioButton.class);
    target.rbShenpiCreate = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_create, "field 'rbShenpiCreate'", RadioButton.class);
    target.rbShenpiTodo = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_todo, "field 'rbShenpiTodo'", RadioButton.class);
    target.rbShenpiDone = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_done, "field 'rbShenpiDone'", RadioButton.class);
    target.rbShenpiManager = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_manager, "field 'rbShenpiManager'", RadioButton.class);
    target.rgShenpiBottomMenu = Utils.findRequiredViewAsType(source, R.id.rg_shenpi_bottomMenu, "field 'rgShenpiBottomMenu'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local means the null check and the clearing below use the same
    // reference.
    T target = this.target;
    // A second unbind() finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the activity holds no references to its views, so any later use of
    // these fields fails with a null reference.
    target.back = null;
    target.tvShenpiTitile = null;
    target.relHead = null;
    target.rbShenpiMain = null;
    target.rbShenpiCreate = null;
    target.rbShenpiTodo = null;
    target.rbShenpiDone = null;
    target.rbShenpiManager = null;
    target.rgShenpiBottomMenu = null;

    // Nulling target is what marks the binding as cleared for the check above.
    this.target = null;
  }
}
