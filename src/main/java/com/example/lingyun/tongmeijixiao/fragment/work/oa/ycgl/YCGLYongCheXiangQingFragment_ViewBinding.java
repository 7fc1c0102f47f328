/*
 * Wires the views of a YCGLYongCheXiangQingFragment layout into the fragment's fields and later
 * clears them, following ButterKnife's Unbinder contract. The constructor looks up thirteen views
 * by resource id in the given source view and stores each one on the target. unbind nulls those
 * same thirteen fields and then drops the target. It must therefore run after construction and
 * only once, because a second call throws.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.oa.ycgl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class YCGLYongCheXiangQingFragment_ViewBinding<T extends YCGLYongCheXiangQingFragment> implements Unbinder {
  /**
   * Set only between construction and unbind; a null value afterwards marks the bindings as
   * cleared.
   */
  protected T target;

  @UiThread
  public YCGLYongCheXiangQingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws, naming the quoted field, if source lacks the id or the
    // view is not of the given class, so the layout must hold every one of these ids with a
    // matching type.
    target.tvYcxqShenqingren = Utils.findRequiredViewAsType(source, R.id.tv_ycxq_shenqingren, "field 'tvYcxqShenqingren'", TextView.class);
    target.tvYcxqShenqingbumen = Utils.findRequiredViewAsType(source, R.id.tv_ycxq_shenqingbumen, "field 'tvYcxqShenqingbumen'", TextView.class);
    target.tvYcxqShenqingriqi = Utils.findRequiredViewAsType(source, R.id.tv_ycxq_shenqingriqi, "field 'tvYcxqShenqingriqi'", TextView.class);
    target.tvYcxqShenqingrenjuese = Utils.findRequiredViewAsType(source, R.id.tv_ycxq_shenqingrenjuese, "field 'tvYcxqShenqingrenjuese'", TextView.class);
    target.tvYcxqShenqingrendianhua = Utils.findRequiredViewAsType(source, R.id.tv_ycxq_shenqingrendianhua, "field 'tvYcxqShenqingrendianhua'", TextView.class);
    target.tvYcxqMudidi = Utils.findRequiredViewAsType(source, R.id.tv_ycxq_mudidi, "field 'tvYcxqMudidi'", TextView.class);
    target.tvYcxqKaishishijian = Utils.findRequiredViewAsType(source, R.id.tv_ycxq_kaishishijian, "field 'tvYcxqKaishishijian'", TextView.class);
    target.tvYcxqJiezhishijian = Utils.findRequiredViewAsType(source, R.id.tv_ycxq_jiezhishijian, "field 'tvYcxqJiezhishijian'", TextView.class);
    target.tvYcxqSuixingrenyuan = Utils.findRequiredViewAsType(source, R.id.tv_ycxq_suixingrenyuan, "field 'tvYcxqSuixingrenyuan'", TextView.class);
    target.tvYcxqYongcheshiyou = Utils.findRequiredViewAsType(source, R.id.tv_ycxq_yongcheshiyou, "field 'tvYcxqYongcheshiyou'", TextView.class);
    // The only binding that is not a TextView: this id is resolved as a RecyclerView.
    target.rlAccessoryInformation = Utils.findRequiredViewAsType(source, R.id.rl_accessory_information, "field 'rlAccessoryInformation'", RecyclerView.class);
    target.tvStartProcess = Utils.findRequiredViewAsType(source, R.id.tv_start_process, "field 'tvStartProcess'", TextView.class);
    target.tvStartState = Utils.findRequiredViewAsType(source, R.id.tv_start_state, "field 'tvStartState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target reference is the only record of whether the bindings are live, so a repeated
    // unbind fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the fragment from keeping references to views of a hierarchy that
    // is being released.
    target.tvYcxqShenqingren = null;
    target.tvYcxqShenqingbumen = null;
    target.tvYcxqShenqingriqi = null;
    target.tvYcxqShenqingrenjuese = null;
    target.tvYcxqShenqingrendianhua = null;
    target.tvYcxqMudidi = null;
    target.tvYcxqKaishishijian = null;
    target.tvYcxqJiezhishijian = null;
    target.tvYcxqSuixingrenyuan = null;
    target.tvYcxqYongcheshiyou = null;
    target.rlAccessoryInformation = null;
    target.tvStartProcess = null;
    target.tvStartState = null;

    // Clearing the target last means a failure in the lines above leaves the bindings counted as
    // live.
    this.target = null;
  }
}
