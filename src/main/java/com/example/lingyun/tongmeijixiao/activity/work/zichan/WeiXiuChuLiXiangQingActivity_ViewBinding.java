/*
 * Connects the repair-handling detail screen to its layout. The constructor looks up each view by
 * resource id inside the given root view and stores it in the matching field of the target
 * activity, and unbind clears those fields again. Most lookups also cast the view to the field's
 * widget type, while the three separator views are stored as plain View. The binding keeps its
 * target only from construction until the single unbind call.
 */
package com.example.lingyun.tongmeijixiao.activity.work.zichan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class WeiXiuChuLiXiangQingActivity_ViewBinding<T extends WeiXiuChuLiXiangQingActivity> implements Unbinder {
  /**
   * Activity whose fields receive the views. It stays set from construction until unbind, and a
   * null value marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public WeiXiuChuLiXiangQingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's required lookups throw if an id is missing from the layout or the view has
    // another class, rather than leaving the field null. The quoted string names the field in that
    // error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.tvWxclShenbaoren = Utils.findRequiredViewAsType(source, R.id.tv_wxcl_shenbaoren, "field 'tvWxclShenbaoren'", TextView.class);
    target.tvWxclBaoxiuleixing = Utils.findRequiredViewAsType(source, R.id.tv_wxcl_baoxiuleixing, "field 'tvWxclBaoxiuleixing'", TextView.class);
    target.tvWxclBaoxiuneirong = Utils.findRequiredViewAsType(source, R.id.tv_wxcl_baoxiuneirong, "field 'tvWxclBaoxiuneirong'", TextView.class);
    target.llWxclYichuli = Utils.findRequiredViewAsType(source, R.id.ll_wxcl_yichuli, "field 'llWxclYichuli'", LinearLayout.class);
    target.tvWxclChuliren = Utils.findRequiredViewAsType(source, R.id.tv_wxcl_chuliren, "field 'tvWxclChuliren'", TextView.class);
    target.tvWxclChulijieguo = Utils.findRequiredViewAsType(source, R.id.tv_wxcl_chulijieguo, "field 'tvWxclChulijieguo'", TextView.class);
    target.rlWxclChulijieguo = Utils.findRequiredViewAsType(source, R.id.rl_wxcl_chulijieguo, "field 'rlWxclChulijieguo'", RelativeLayout.class);
    target.edtWxclChuliyijian = Utils.findRequiredViewAsType(source, R.id.edt_wxcl_chuliyijian, "field 'edtWxclChuliyijian'", EditText.class);
    target.rlWxclChuliyijian = Utils.findRequiredViewAsType(source, R.id.rl_wxcl_chuliyijian, "field 'rlWxclChuliyijian'", RelativeLayout.class);
    target.tvWxclChulijieguoDeta = Utils.findRequiredViewAsType(source, R.id.tv_wxcl_chulijieguo_deta, "field 'tvWxclChulijieguoDeta'", TextView.class);
    target.rlWxclChulijieguoDeta = Utils.findRequiredViewAsType(source, R.id.rl_wxcl_chulijieguo_deta, "field 'rlWxclChulijieguoDeta'", RelativeLayout.class);
    target.tvWxclChuliyijianDeta = Utils.findRequiredViewAsType(source, R.id.tv_wxcl_chuliyijian_deta, "field 'tvWxclChuliyijianDeta'", TextView.class);
    target.rlWxclChuliyijianDeta = Utils.findRequiredViewAsType(source, R.id.rl_wxcl_chuliyijian_deta, "field 'rlWxclChuliyijianDeta'", RelativeLayout.class);
    target.tvWxclJieshou = Utils.findRequiredViewAsType(source, R.id.tv_wxcl_jieshou, "field 'tvWxclJieshou'", TextView.class);
    target.tvWxclSave = Utils.findRequiredViewAsType(source, R.id.tv_wxcl_save, "field 'tvWxclSave'", TextView.class);
    // These last three views are taken without a type check because their fields are plain View.
    target.vWxclChulijieguo = Utils.findRequiredView(source, R.id.v_wxcl_chulijieguo, "field 'vWxclChulijieguo'");
    target.vWxclChuliyijian = Utils.findRequiredView(source, R.id.v_wxcl_chuliyijian, "field 'vWxclChuliyijian'");
    target.vChuliren = Utils.findRequiredView(source, R.id.v_chuliren, "field 'vChuliren'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local so its fields can be cleared before the binding forgets it.
    // A second call finds null here and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.relHead = null;
    target.tvWxclShenbaoren = null;
    target.tvWxclBaoxiuleixing = null;
    target.tvWxclBaoxiuneirong = null;
    target.llWxclYichuli = null;
    target.tvWxclChuliren = null;
    target.tvWxclChulijieguo = null;
    target.rlWxclChulijieguo = null;
    target.edtWxclChuliyijian = null;
    target.rlWxclChuliyijian = null;
    target.tvWxclChulijieguoDeta = null;
    target.rlWxclChulijieguoDeta = null;
    target.tvWxclChuliyijianDeta = null;
    target.rlWxclChuliyijianDeta = null;
    target.tvWxclJieshou = null;
    target.tvWxclSave = null;
    target.vWxclChulijieguo = null;
    target.vWxclChuliyijian = null;
    target.vChuliren = null;

    // Dropping the target last lets the activity and its views be released, and makes any further
    // unbind fail the check above.
    this.target = null;
  }
}
