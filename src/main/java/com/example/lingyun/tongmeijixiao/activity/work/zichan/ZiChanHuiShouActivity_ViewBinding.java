/*
 * Fills the eleven view fields of ZiChanHuiShouActivity by looking up their ids in the given root
 * view. unbind sets the same eleven fields to null and drops the reference to the target.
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

public class ZiChanHuiShouActivity_ViewBinding<T extends ZiChanHuiShouActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ZiChanHuiShouActivity_ViewBinding(T target, View source) {
    this.target = target;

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
    // vDivider is declared as a plain View, so it is found without a type check or cast.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Prevents unbinding twice, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Dropping the target releases the reference to the activity that this binding held.
    this.target = null;
  }
}
