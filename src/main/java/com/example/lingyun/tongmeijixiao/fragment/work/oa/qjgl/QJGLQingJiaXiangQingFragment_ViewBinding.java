/*
 * Binds the view fields of a QJGLQingJiaXiangQingFragment to views found by id inside a given root
 * view, and clears those fields again on unbind. The constructor looks up all eleven views in one
 * pass: ten TextViews and one ListViewNoScroll. unbind nulls the same eleven fields and then drops
 * the target, so the fragment stops holding the views.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.oa.qjgl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.common.view.ListViewNoScroll;

public class QJGLQingJiaXiangQingFragment_ViewBinding<T extends QJGLQingJiaXiangQingFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled. It is set in the constructor and nulled by unbind, which
   * uses null to mean the bindings were already cleared.
   */
  protected T target;

  /**
   * Each ButterKnife lookup throws IllegalStateException naming the field if source has no view
   * with that id or the view is not the given class. Construction therefore fails fast unless the
   * inflated layout holds all eleven ids.
   */
  @UiThread
  public QJGLQingJiaXiangQingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string is used only in that exception's message, so it must match the field it
    // describes.
    target.tvQjxqShenqingren = Utils.findRequiredViewAsType(source, R.id.tv_qjxq_shenqingren, "field 'tvQjxqShenqingren'", TextView.class);
    target.tvQjxqShenqingbumen = Utils.findRequiredViewAsType(source, R.id.tv_qjxq_shenqingbumen, "field 'tvQjxqShenqingbumen'", TextView.class);
    target.tvQjxqQingjialeixing = Utils.findRequiredViewAsType(source, R.id.tv_qjxq_qingjialeixing, "field 'tvQjxqQingjialeixing'", TextView.class);
    target.tvQjxqShengyuqingjiatianshu = Utils.findRequiredViewAsType(source, R.id.tv_qjxq_shengyuqingjiatianshu, "field 'tvQjxqShengyuqingjiatianshu'", TextView.class);
    target.tvQjxqKaishiriqi = Utils.findRequiredViewAsType(source, R.id.tv_qjxq_kaishiriqi, "field 'tvQjxqKaishiriqi'", TextView.class);
    target.tvQjxqJiezhiriqi = Utils.findRequiredViewAsType(source, R.id.tv_qjxq_jiezhiriqi, "field 'tvQjxqJiezhiriqi'", TextView.class);
    target.tvQjxqQingjiatianshu = Utils.findRequiredViewAsType(source, R.id.tv_qjxq_qingjiatianshu, "field 'tvQjxqQingjiatianshu'", TextView.class);
    target.tvQjxqKechenganpai = Utils.findRequiredViewAsType(source, R.id.tv_qjxq_kechenganpai, "field 'tvQjxqKechenganpai'", TextView.class);
    target.tvQjxqQingjiashiyou = Utils.findRequiredViewAsType(source, R.id.tv_qjxq_qingjiashiyou, "field 'tvQjxqQingjiashiyou'", TextView.class);
    target.rlAccessoryInformation = Utils.findRequiredViewAsType(source, R.id.rl_accessory_information, "field 'rlAccessoryInformation'", ListViewNoScroll.class);
    target.tvStartProcess = Utils.findRequiredViewAsType(source, R.id.tv_start_process, "field 'tvStartProcess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the null check and the clearing below act on the same
    // reference.
    T target = this.target;
    // A second unbind call throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the fragment outlive its view hierarchy without keeping those views
    // reachable.
    target.tvQjxqShenqingren = null;
    target.tvQjxqShenqingbumen = null;
    target.tvQjxqQingjialeixing = null;
    target.tvQjxqShengyuqingjiatianshu = null;
    target.tvQjxqKaishiriqi = null;
    target.tvQjxqJiezhiriqi = null;
    target.tvQjxqQingjiatianshu = null;
    target.tvQjxqKechenganpai = null;
    target.tvQjxqQingjiashiyou = null;
    target.rlAccessoryInformation = null;
    target.tvStartProcess = null;

    // Cleared last, after the fields, so that any later unbind call hits the check above.
    this.target = null;
  }
}
