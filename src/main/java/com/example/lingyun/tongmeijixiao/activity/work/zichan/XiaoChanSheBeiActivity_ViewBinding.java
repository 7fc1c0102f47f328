/*
 * Binds an activity's header views and bottom radio menu to its fields, then releases them. The
 * constructor looks up each view by resource id under the source view and stores it on the target.
 * unbind nulls those same fields and then the stored target, so each binding can be unbound only
 * once.
 */
package com.example.lingyun.tongmeijixiao.activity.work.zichan;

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

public class XiaoChanSheBeiActivity_ViewBinding<T extends XiaoChanSheBeiActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared.
   */
  protected T target;

  @UiThread
  public XiaoChanSheBeiActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another class; the quoted text names the field in
    // that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tvShenpiTitile = Utils.findRequiredViewAsType(source, R.id.tv_shenpi_titile, "field 'tvShenpiTitile'", TextView.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.rbShenpiMain = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_main, "field 'rbShenpiMain'", RadioButton.class);
    target.rbShenpiWupin = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_wupin, "field 'rbShenpiWupin'", RadioButton.class);
    target.rbShenpiJincang = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_jincang, "field 'rbShenpiJincang'", RadioButton.class);
    target.rbShenpiChaxun = Utils.findRequiredViewAsType(source, R.id.rb_shenpi_chaxun, "field 'rbShenpiChaxun'", RadioButton.class);
    target.rgShenpiBottomMenu = Utils.findRequiredViewAsType(source, R.id.rg_shenpi_bottomMenu, "field 'rgShenpiBottomMenu'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.tvShenpiTitile = null;
    target.relHead = null;
    target.rbShenpiMain = null;
    target.rbShenpiWupin = null;
    target.rbShenpiJincang = null;
    target.rbShenpiChaxun = null;
    target.rgShenpiBottomMenu = null;

    // Cleared last, after the fields, so any later unbind call fails the null check above.
    this.target = null;
  }
}
