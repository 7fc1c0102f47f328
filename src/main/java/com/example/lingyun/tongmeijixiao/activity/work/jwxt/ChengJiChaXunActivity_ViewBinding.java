/*
 * Attaches the views of the ChengJiChaXunActivity layout to that activity's fields, and later
 * detaches them. The constructor looks up each id under the given root view and assigns the result
 * to the matching field of target. The text and layout rows are type-checked; the two dividers are
 * plain Views. unbind nulls the same fields and then drops target, so it works once per binding.
 * The activity must not read these fields before construction or after unbind.
 */
package com.example.lingyun.tongmeijixiao.activity.work.jwxt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class ChengJiChaXunActivity_ViewBinding<T extends ChengJiChaXunActivity> implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards is how unbind knows the bindings
   * were already cleared.
   */
  protected T target;

  @UiThread
  public ChengJiChaXunActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted description names the field in the error that ButterKnife raises when the id is
    // absent from source or has another view type, so a layout change fails here rather than later
    // with a null field.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tvCjcxChaxunleixing = Utils.findRequiredViewAsType(source, R.id.tv_cjcx_chaxunleixing, "field 'tvCjcxChaxunleixing'", TextView.class);
    target.rlCjcxChaxunleixing = Utils.findRequiredViewAsType(source, R.id.rl_cjcx_chaxunleixing, "field 'rlCjcxChaxunleixing'", RelativeLayout.class);
    target.tvCjcxXueqixuenian = Utils.findRequiredViewAsType(source, R.id.tv_cjcx_xueqixuenian, "field 'tvCjcxXueqixuenian'", TextView.class);
    target.rlCjcxXueqixuenian = Utils.findRequiredViewAsType(source, R.id.rl_cjcx_xueqixuenian, "field 'rlCjcxXueqixuenian'", RelativeLayout.class);
    target.tvCjcxLaoshi = Utils.findRequiredViewAsType(source, R.id.tv_cjcx_laoshi, "field 'tvCjcxLaoshi'", TextView.class);
    target.rlCjcxLaoshi = Utils.findRequiredViewAsType(source, R.id.rl_cjcx_laoshi, "field 'rlCjcxLaoshi'", RelativeLayout.class);
    target.tvCjcxKumu = Utils.findRequiredViewAsType(source, R.id.tv_cjcx_kumu, "field 'tvCjcxKumu'", TextView.class);
    target.rlCjcxKumu = Utils.findRequiredViewAsType(source, R.id.rl_cjcx_kumu, "field 'rlCjcxKumu'", RelativeLayout.class);
    target.tvCjcxBanji = Utils.findRequiredViewAsType(source, R.id.tv_cjcx_banji, "field 'tvCjcxBanji'", TextView.class);
    target.rlCjcxBanji = Utils.findRequiredViewAsType(source, R.id.rl_cjcx_banji, "field 'rlCjcxBanji'", RelativeLayout.class);
    target.tvCjcxKaoshileixing = Utils.findRequiredViewAsType(source, R.id.tv_cjcx_kaoshileixing, "field 'tvCjcxKaoshileixing'", TextView.class);
    target.rlCjcxKaoshileixing = Utils.findRequiredViewAsType(source, R.id.rl_cjcx_kaoshileixing, "field 'rlCjcxKaoshileixing'", RelativeLayout.class);
    target.tvCjcxComment = Utils.findRequiredViewAsType(source, R.id.tv_cjcx_comment, "field 'tvCjcxComment'", TextView.class);
    // Looked up with findRequiredView rather than the typed variant, so no class check is made and
    // any View subclass in the layout is accepted.
    target.vDividerTwo = Utils.findRequiredView(source, R.id.v_divider_two, "field 'vDividerTwo'");
    target.vDividerThree = Utils.findRequiredView(source, R.id.v_divider_three, "field 'vDividerThree'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null (it is cleared at the end of the first call) and
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields releases its references to the view hierarchy; the activity
    // must not touch these fields after this point.
    target.back = null;
    target.tvCjcxChaxunleixing = null;
    target.rlCjcxChaxunleixing = null;
    target.tvCjcxXueqixuenian = null;
    target.rlCjcxXueqixuenian = null;
    target.tvCjcxLaoshi = null;
    target.rlCjcxLaoshi = null;
    target.tvCjcxKumu = null;
    target.rlCjcxKumu = null;
    target.tvCjcxBanji = null;
    target.rlCjcxBanji = null;
    target.tvCjcxKaoshileixing = null;
    target.rlCjcxKaoshileixing = null;
    target.tvCjcxComment = null;
    target.vDividerTwo = null;
    target.vDividerThree = null;

    // Cleared last, after every field, so the guard above only trips once all fields are released.
    this.target = null;
  }
}
