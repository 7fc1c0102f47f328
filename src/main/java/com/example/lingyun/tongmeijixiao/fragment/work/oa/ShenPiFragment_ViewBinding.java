/*
 * Connects the views of a ShenPiFragment layout to the fragment's fields and later disconnects
 * them. The constructor looks up each view by id under the given root view and assigns it to the
 * matching field on the target. unbind then sets every one of those fields back to null and drops
 * the target, so a second unbind call fails. The binding must therefore be built after the layout
 * is inflated and unbound once, when that view goes away.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.oa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class ShenPiFragment_ViewBinding<T extends ShenPiFragment> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread; each lookup below uses Butter Knife's required-view helper, which
   * fails when the id is absent under source or the view is not of the given class, so the layout
   * must contain all sixteen ids.
   */
  @UiThread
  public ShenPiFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field and is used only in the failure message for a missing or
    // mistyped view.
    target.rlSpShenpijieguo = Utils.findRequiredViewAsType(source, R.id.rl_sp_shenpijieguo, "field 'rlSpShenpijieguo'", RelativeLayout.class);
    target.rbAgree = Utils.findRequiredViewAsType(source, R.id.rb_agree, "field 'rbAgree'", RadioButton.class);
    target.rbDisagree = Utils.findRequiredViewAsType(source, R.id.rb_disagree, "field 'rbDisagree'", RadioButton.class);
    target.rbExchange = Utils.findRequiredViewAsType(source, R.id.rb_exchange, "field 'rbExchange'", RadioButton.class);
    target.rgCgglSp = Utils.findRequiredViewAsType(source, R.id.rg_cggl_sp, "field 'rgCgglSp'", RadioGroup.class);
    target.edtCgglShenpiyijian = Utils.findRequiredViewAsType(source, R.id.edt_cggl_shenpiyijian, "field 'edtCgglShenpiyijian'", EditText.class);
    target.tvDianjiqianming = Utils.findRequiredViewAsType(source, R.id.tv_dianjiqianming, "field 'tvDianjiqianming'", TextView.class);
    target.ivDianjiqianming = Utils.findRequiredViewAsType(source, R.id.iv_dianjiqianming, "field 'ivDianjiqianming'", ImageView.class);
    target.rcyImageList = Utils.findRequiredViewAsType(source, R.id.rcy_image_list, "field 'rcyImageList'", RecyclerView.class);
    target.ivImgAdd = Utils.findRequiredViewAsType(source, R.id.iv_img_add, "field 'ivImgAdd'", ImageView.class);
    target.tvCgglSpComment = Utils.findRequiredViewAsType(source, R.id.tv_cggl_sp_comment, "field 'tvCgglSpComment'", TextView.class);
    target.tvShenpiShenpibumen = Utils.findRequiredViewAsType(source, R.id.tv_shenpi_shenpibumen, "field 'tvShenpiShenpibumen'", TextView.class);
    target.rlShenpiShenpibumen = Utils.findRequiredViewAsType(source, R.id.rl_shenpi_shenpibumen, "field 'rlShenpiShenpibumen'", RelativeLayout.class);
    // This field is filled from the view with id rl_cggl_shenpiyijian, so the layout id and the
    // field name follow different patterns.
    target.rlShenpiShenpiyijian = Utils.findRequiredViewAsType(source, R.id.rl_cggl_shenpiyijian, "field 'rlShenpiShenpiyijian'", RelativeLayout.class);
    target.tvShenpiZhixingren = Utils.findRequiredViewAsType(source, R.id.tv_shenpi_zhixingren, "field 'tvShenpiZhixingren'", TextView.class);
    target.rlShenpiZhixingren = Utils.findRequiredViewAsType(source, R.id.rl_shenpi_zhixingren, "field 'rlShenpiZhixingren'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call is rejected instead of silently
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlSpShenpijieguo = null;
    target.rbAgree = null;
    target.rbDisagree = null;
    target.rbExchange = null;
    target.rgCgglSp = null;
    target.edtCgglShenpiyijian = null;
    target.tvDianjiqianming = null;
    target.ivDianjiqianming = null;
    target.rcyImageList = null;
    target.ivImgAdd = null;
    target.tvCgglSpComment = null;
    target.tvShenpiShenpibumen = null;
    target.rlShenpiShenpibumen = null;
    target.rlShenpiShenpiyijian = null;
    target.tvShenpiZhixingren = null;
    target.rlShenpiZhixingren = null;

    // Dropping the target reference is what makes a later unbind call hit the check above.
    this.target = null;
  }
}
