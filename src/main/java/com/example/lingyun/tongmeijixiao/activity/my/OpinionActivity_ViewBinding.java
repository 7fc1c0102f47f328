/*
 * Looks up each view of OpinionActivity under a root view and stores it in the matching field,
 * then clears those fields on unbind. The constructor fails if a required id is missing or its
 * view has the wrong type. unbind may run only once, because it clears target and a second call
 * then throws.
 */
package com.example.lingyun.tongmeijixiao.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

/**
 * Generic in T so a subclass of OpinionActivity can reuse the same binding.
 */
public class OpinionActivity_ViewBinding<T extends OpinionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OpinionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description appears in the error message when this lookup fails.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tvOpinionTitle = Utils.findRequiredViewAsType(source, R.id.tv_opinion_title, "field 'tvOpinionTitle'", TextView.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.rcyTag = Utils.findRequiredViewAsType(source, R.id.rcy_tag, "field 'rcyTag'", RecyclerView.class);
    target.edtFeedback = Utils.findRequiredViewAsType(source, R.id.edt_feedback, "field 'edtFeedback'", EditText.class);
    target.rcyImageList = Utils.findRequiredViewAsType(source, R.id.rcy_image_list, "field 'rcyImageList'", RecyclerView.class);
    target.ivImgAdd = Utils.findRequiredViewAsType(source, R.id.iv_img_add, "field 'ivImgAdd'", ImageView.class);
    target.feedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback'", TextView.class);
    target.linkman = Utils.findRequiredViewAsType(source, R.id.linkman, "field 'linkman'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check turns a repeated unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.tvOpinionTitle = null;
    target.relHead = null;
    target.tvComment = null;
    target.rcyTag = null;
    target.edtFeedback = null;
    target.rcyImageList = null;
    target.ivImgAdd = null;
    target.feedback = null;
    target.linkman = null;

    // Dropping the reference lets the activity be released once its views are cleared.
    this.target = null;
  }
}
