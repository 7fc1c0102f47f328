/*
 * Binds the seven views of TKSQCreateFragment into its fields by id and releases them in unbind().
 * These are three labels, three tappable rows and the submit text. The fragment keeps the returned
 * Unbinder and calls unbind() from onDestroyView.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.jiaowu.tksq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class TKSQCreateFragment_ViewBinding<T extends TKSQCreateFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TKSQCreateFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a wrong view type throws while the fragment's view
    // is being bound, and the message names the field.
    target.tvTksqTiaokebanji = Utils.findRequiredViewAsType(source, R.id.tv_tksq_tiaokebanji, "field 'tvTksqTiaokebanji'", TextView.class);
    target.rlTksqTiaokebanji = Utils.findRequiredViewAsType(source, R.id.rl_tksq_tiaokebanji, "field 'rlTksqTiaokebanji'", RelativeLayout.class);
    target.tvTksqTiaokezhoushu = Utils.findRequiredViewAsType(source, R.id.tv_tksq_tiaokezhoushu, "field 'tvTksqTiaokezhoushu'", TextView.class);
    target.rlTksqTiaokezhoushu = Utils.findRequiredViewAsType(source, R.id.rl_tksq_tiaokezhoushu, "field 'rlTksqTiaokezhoushu'", RelativeLayout.class);
    target.tvTksqComment = Utils.findRequiredViewAsType(source, R.id.tv_tksq_comment, "field 'tvTksqComment'", TextView.class);
    target.tvTksqTiaokeleixing = Utils.findRequiredViewAsType(source, R.id.tv_tksq_tiaokeleixing, "field 'tvTksqTiaokeleixing'", TextView.class);
    target.rlTksqTiaokeleixing = Utils.findRequiredViewAsType(source, R.id.rl_tksq_tiaokeleixing, "field 'rlTksqTiaokeleixing'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once unbind() has succeeded, calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the fragment's references to the destroyed view tree.
    target.tvTksqTiaokebanji = null;
    target.rlTksqTiaokebanji = null;
    target.tvTksqTiaokezhoushu = null;
    target.rlTksqTiaokezhoushu = null;
    target.tvTksqComment = null;
    target.tvTksqTiaokeleixing = null;
    target.rlTksqTiaokeleixing = null;

    this.target = null;
  }
}
