/*
 * Connects XCSBWuPinFragment's view fields to its layout. The constructor looks up each id in the
 * given root view and assigns the result to the matching field, and unbind nulls those same
 * fields. The fragment holds this object as its Unbinder and calls unbind in onDestroyView, so the
 * fields are non-null only between onCreateView and that call.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.xcsb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class XCSBWuPinFragment_ViewBinding<T extends XCSBWuPinFragment> implements Unbinder {
  /**
   * Set to null by unbind; that null afterwards marks the binding as already released.
   */
  protected T target;

  @UiThread
  public XCSBWuPinFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // from source or the view is not of the given class. A layout change that drops or retypes any
    // of these views therefore fails here, at bind time.
    target.tvXcsbXiaochanleixing = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_xiaochanleixing, "field 'tvXcsbXiaochanleixing'", TextView.class);
    target.rlXcsbXiaochanleixing = Utils.findRequiredViewAsType(source, R.id.rl_xcsb_xiaochanleixing, "field 'rlXcsbXiaochanleixing'", RelativeLayout.class);
    target.tvXcsbXiaochanleixingTwo = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_xiaochanleixing_two, "field 'tvXcsbXiaochanleixingTwo'", TextView.class);
    target.rlXcsbXiaochanleixingTwo = Utils.findRequiredViewAsType(source, R.id.rl_xcsb_xiaochanleixing_two, "field 'rlXcsbXiaochanleixingTwo'", RelativeLayout.class);
    target.tvXcsbZichanleixing = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_zichanleixing, "field 'tvXcsbZichanleixing'", TextView.class);
    target.rlXcsbZichanleixing = Utils.findRequiredViewAsType(source, R.id.rl_xcsb_zichanleixing, "field 'rlXcsbZichanleixing'", RelativeLayout.class);
    target.tvXcsbComment = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_comment, "field 'tvXcsbComment'", TextView.class);
    target.tvXcsbZichanshuxing = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_zichanshuxing, "field 'tvXcsbZichanshuxing'", TextView.class);
    target.rlXcsbZichanshuxing = Utils.findRequiredViewAsType(source, R.id.rl_xcsb_zichanshuxing, "field 'rlXcsbZichanshuxing'", RelativeLayout.class);
    target.tvXcsbJidijianshexiangmu = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_jidijianshexiangmu, "field 'tvXcsbJidijianshexiangmu'", TextView.class);
    target.rlXcsbJidijianshexiangmu = Utils.findRequiredViewAsType(source, R.id.rl_xcsb_jidijianshexiangmu, "field 'rlXcsbJidijianshexiangmu'", RelativeLayout.class);
    target.edtXcsbGongsibianhao = Utils.findRequiredViewAsType(source, R.id.edt_xcsb_gongsibianhao, "field 'edtXcsbGongsibianhao'", EditText.class);
    target.edtXcsbXuyuanbianhao = Utils.findRequiredViewAsType(source, R.id.edt_xcsb_xuyuanbianhao, "field 'edtXcsbXuyuanbianhao'", EditText.class);
    target.tvXcsbClear = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_clear, "field 'tvXcsbClear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently succeeding, because target was cleared the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvXcsbXiaochanleixing = null;
    target.rlXcsbXiaochanleixing = null;
    target.tvXcsbXiaochanleixingTwo = null;
    target.rlXcsbXiaochanleixingTwo = null;
    target.tvXcsbZichanleixing = null;
    target.rlXcsbZichanleixing = null;
    target.tvXcsbComment = null;
    target.tvXcsbZichanshuxing = null;
    target.rlXcsbZichanshuxing = null;
    target.tvXcsbJidijianshexiangmu = null;
    target.rlXcsbJidijianshexiangmu = null;
    target.edtXcsbGongsibianhao = null;
    target.edtXcsbXuyuanbianhao = null;
    target.tvXcsbClear = null;

    // Dropping the reference lets the fragment be collected even if this binder object outlives
    // it.
    this.target = null;
  }
}
