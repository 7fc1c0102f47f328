/*
 * Binds the KeBiaoChaXunActivity view fields to views found under a root view and clears them
 * again on unbind. The constructor looks up each view by id and assigns it to the matching
 * package-visible field of the target. unbind nulls the same fields and then drops the target
 * reference.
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

/**
 * Generic over T, so a subclass of KeBiaoChaXunActivity can reuse the same lookups.
 */
public class KeBiaoChaXunActivity_ViewBinding<T extends KeBiaoChaXunActivity> implements Unbinder {
  protected T target;

  @UiThread
  public KeBiaoChaXunActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an error naming the field when the id is missing from the
    // layout or the view has a different type. The description string supplies that name.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tvKbcxBanji = Utils.findRequiredViewAsType(source, R.id.tv_kbcx_banji, "field 'tvKbcxBanji'", TextView.class);
    target.rlKbcxBanji = Utils.findRequiredViewAsType(source, R.id.rl_kbcx_banji, "field 'rlKbcxBanji'", RelativeLayout.class);
    target.tvKbcxZhoushu = Utils.findRequiredViewAsType(source, R.id.tv_kbcx_zhoushu, "field 'tvKbcxZhoushu'", TextView.class);
    target.rlKbcxZhoushu = Utils.findRequiredViewAsType(source, R.id.rl_kbcx_zhoushu, "field 'rlKbcxZhoushu'", RelativeLayout.class);
    target.tvKbcxComment = Utils.findRequiredViewAsType(source, R.id.tv_kbcx_comment, "field 'tvKbcxComment'", TextView.class);
    target.tvKbcxXibu = Utils.findRequiredViewAsType(source, R.id.tv_kbcx_xibu, "field 'tvKbcxXibu'", TextView.class);
    target.rlKbcxXibu = Utils.findRequiredViewAsType(source, R.id.rl_kbcx_xibu, "field 'rlKbcxXibu'", RelativeLayout.class);
    target.tvKbcxXueduan = Utils.findRequiredViewAsType(source, R.id.tv_kbcx_xueduan, "field 'tvKbcxXueduan'", TextView.class);
    target.rlKbcxXueduan = Utils.findRequiredViewAsType(source, R.id.rl_kbcx_xueduan, "field 'rlKbcxXueduan'", RelativeLayout.class);
    target.tvKbcxXueqi = Utils.findRequiredViewAsType(source, R.id.tv_kbcx_xueqi, "field 'tvKbcxXueqi'", TextView.class);
    target.rlKbcxXueqi = Utils.findRequiredViewAsType(source, R.id.rl_kbcx_xueqi, "field 'rlKbcxXueqi'", RelativeLayout.class);
    // The dividers are only shown or hidden, so they are looked up as plain View with no type
    // check.
    target.vDividerOne = Utils.findRequiredView(source, R.id.v_divider_one, "field 'vDividerOne'");
    target.vDividerTwo = Utils.findRequiredView(source, R.id.v_divider_two, "field 'vDividerTwo'");
    target.vDividerThree = Utils.findRequiredView(source, R.id.v_divider_three, "field 'vDividerThree'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.tvKbcxBanji = null;
    target.rlKbcxBanji = null;
    target.tvKbcxZhoushu = null;
    target.rlKbcxZhoushu = null;
    target.tvKbcxComment = null;
    target.tvKbcxXibu = null;
    target.rlKbcxXibu = null;
    target.tvKbcxXueduan = null;
    target.rlKbcxXueduan = null;
    target.tvKbcxXueqi = null;
    target.rlKbcxXueqi = null;
    target.vDividerOne = null;
    target.vDividerTwo = null;
    target.vDividerThree = null;

    this.target = null;
  }
}
