/*
 * Puts the back ImageView and the three RelativeLayout rows of a JSZCActivity into its fields by
 * id. Each lookup fails with an exception naming the field if the view is absent or of another
 * type. unbind clears the four fields and the target, and throws IllegalStateException on a second
 * call.
 */
package com.example.lingyun.tongmeijixiao.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class JSZCActivity_ViewBinding<T extends JSZCActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JSZCActivity_ViewBinding(T target, View source) {
    // Kept so that unbind can reach the same activity; it is null after unbind.
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.rlJishuzhichi = Utils.findRequiredViewAsType(source, R.id.rl_jishuzhichi, "field 'rlJishuzhichi'", RelativeLayout.class);
    target.rlChanpinzhichi = Utils.findRequiredViewAsType(source, R.id.rl_chanpinzhichi, "field 'rlChanpinzhichi'", RelativeLayout.class);
    target.rlFuwudianhua = Utils.findRequiredViewAsType(source, R.id.rl_fuwudianhua, "field 'rlFuwudianhua'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.rlJishuzhichi = null;
    target.rlChanpinzhichi = null;
    target.rlFuwudianhua = null;

    this.target = null;
  }
}
