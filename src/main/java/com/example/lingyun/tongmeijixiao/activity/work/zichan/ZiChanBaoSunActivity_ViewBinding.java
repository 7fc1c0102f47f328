/*
 * ButterKnife binding for the asset loss tab activity. The constructor looks up each view by id
 * under the source view and writes it into the activity's fields, and unbind clears those fields
 * again. ButterKnife.bind(this) in the activity's onCreate is what fills those fields.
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

public class ZiChanBaoSunActivity_ViewBinding<T extends ZiChanBaoSunActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ZiChanBaoSunActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing or the view is not of
    // the given class. The quoted field name is used in that error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.tvShenpiTitile = Utils.findRequiredViewAsType(source, R.id.tv_shenpi_titile, "field 'tvShenpiTitile'", TextView.class);
    target.rbShenpiMain = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_main, "field 'rbShenpiMain'", RadioButton.class);
    target.rbShenpiCreate = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_create, "field 'rbShenpiCreate'", RadioButton.class);
    target.rbShenpiTodo = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_todo, "field 'rbShenpiTodo'", RadioButton.class);
    target.rbShenpiDone = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_done, "field 'rbShenpiDone'", RadioButton.class);
    target.rbShenpiManager = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_manager, "field 'rbShenpiManager'", RadioButton.class);
    target.rbShenpiList = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_list, "field 'rbShenpiList'", RadioButton.class);
    target.rgShenpiBottomMenu = Utils.findRequiredViewAsType(source, R.id.rg_shenpi_bottomMenu, "field 'rgShenpiBottomMenu'", RadioGroup.class);
    target.flShenpiContainer = Utils.findRequiredViewAsType(source, R.id.fl_shenpi_container, "field 'flShenpiContainer'", FrameLayout.class);
    // vDivider is a plain View, so it only needs to be present and no cast is checked.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call fails here instead of clearing
    // fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.relHead = null;
    target.tvShenpiTitile = null;
    target.rbShenpiMain = null;
    target.rbShenpiCreate = null;
    target.rbShenpiTodo = null;
    target.rbShenpiDone = null;
    target.rbShenpiManager = null;
    target.rbShenpiList = null;
    target.rgShenpiBottomMenu = null;
    target.flShenpiContainer = null;
    target.vDivider = null;

    this.target = null;
  }
}
