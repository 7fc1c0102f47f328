/*
 * Connects MyFragment's nine view fields to views in an inflated layout and later disconnects
 * them. The constructor looks up each id under the given root and casts it to the field's type,
 * failing if a view is absent or of another type. unbind sets the same fields to null and drops
 * the fragment reference, so it can succeed only once per binding object.
 */
package com.example.lingyun.tongmeijixiao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong class; the
    // quoted field description is used in that error message.
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
    target.ivMyIcon = Utils.findRequiredViewAsType(source, R.id.iv_my_icon, "field 'ivMyIcon'", ImageView.class);
    target.tvMyDuty = Utils.findRequiredViewAsType(source, R.id.tv_my_duty, "field 'tvMyDuty'", TextView.class);
    target.tvMyClass = Utils.findRequiredViewAsType(source, R.id.tv_my_class, "field 'tvMyClass'", TextView.class);
    target.rlMy = Utils.findRequiredViewAsType(source, R.id.rl_my, "field 'rlMy'", RelativeLayout.class);
    target.rlYijianfankui = Utils.findRequiredViewAsType(source, R.id.rl_yijianfankui, "field 'rlYijianfankui'", RelativeLayout.class);
    target.rlZhanghuanquan = Utils.findRequiredViewAsType(source, R.id.rl_zhanghuanquan, "field 'rlZhanghuanquan'", RelativeLayout.class);
    target.rlShezhi = Utils.findRequiredViewAsType(source, R.id.rl_shezhi, "field 'rlShezhi'", RelativeLayout.class);
    target.rlJishuzhichi = Utils.findRequiredViewAsType(source, R.id.rl_jishuzhichi, "field 'rlJishuzhichi'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call is reported as an error instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMyName = null;
    target.ivMyIcon = null;
    target.tvMyDuty = null;
    target.tvMyClass = null;
    target.rlMy = null;
    target.rlYijianfankui = null;
    target.rlZhanghuanquan = null;
    target.rlShezhi = null;
    target.rlJishuzhichi = null;

    // Clearing target last is what makes the check above fail on any later unbind.
    this.target = null;
  }
}
