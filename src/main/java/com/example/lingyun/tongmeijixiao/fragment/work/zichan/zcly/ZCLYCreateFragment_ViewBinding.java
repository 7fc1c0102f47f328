/*
 * Looks up each view of ZCLYCreateFragment by id in the constructor and assigns it to the matching
 * field, and clears those fields again in unbind. ZCLYCreateFragment gets this object back from
 * ButterKnife.bind in onCreateView and calls unbind in onDestroyView, so the constructor always
 * runs first and unbind at most once.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcly;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class ZCLYCreateFragment_ViewBinding<T extends ZCLYCreateFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value here marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public ZCLYCreateFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup checks that the view exists and casts it to the given class. The quoted string
    // names the field for the library's error message.
    target.tvZclyZichanzhonglei = Utils.findRequiredViewAsType(source, R.id.tv_zcly_zichanzhonglei, "field 'tvZclyZichanzhonglei'", TextView.class);
    target.rlZclyZichanzhonglei = Utils.findRequiredViewAsType(source, R.id.rl_zcly_zichanzhonglei, "field 'rlZclyZichanzhonglei'", RelativeLayout.class);
    target.tvXcsbLingyongbumen = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_lingyongbumen, "field 'tvXcsbLingyongbumen'", TextView.class);
    target.rlXcsbLingyongbumen = Utils.findRequiredViewAsType(source, R.id.rl_xcsb_lingyongbumen, "field 'rlXcsbLingyongbumen'", RelativeLayout.class);
    target.edtZcbsLingyongshijian = Utils.findRequiredViewAsType(source, R.id.edt_zcbs_lingyongshijian, "field 'edtZcbsLingyongshijian'", TextView.class);
    target.rlZcbsLingyongshijian = Utils.findRequiredViewAsType(source, R.id.rl_zcbs_lingyongshijian, "field 'rlZcbsLingyongshijian'", RelativeLayout.class);
    target.edtZcdbLingyongyuanyin = Utils.findRequiredViewAsType(source, R.id.edt_zcdb_lingyongyuanyin, "field 'edtZcdbLingyongyuanyin'", EditText.class);
    target.llLingyongxinxi = Utils.findRequiredViewAsType(source, R.id.ll_lingyongxinxi, "field 'llLingyongxinxi'", LinearLayout.class);
    target.tvCreatComment = Utils.findRequiredViewAsType(source, R.id.tv_creat_comment, "field 'tvCreatComment'", TextView.class);
    target.tvCreatSave = Utils.findRequiredViewAsType(source, R.id.tv_creat_save, "field 'tvCreatSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call hits this check and throws, because the first call set the target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting the fields to null drops the fragment's references to the destroyed view hierarchy.
    target.tvZclyZichanzhonglei = null;
    target.rlZclyZichanzhonglei = null;
    target.tvXcsbLingyongbumen = null;
    target.rlXcsbLingyongbumen = null;
    target.edtZcbsLingyongshijian = null;
    target.rlZcbsLingyongshijian = null;
    target.edtZcdbLingyongyuanyin = null;
    target.llLingyongxinxi = null;
    target.tvCreatComment = null;
    target.tvCreatSave = null;

    // Clearing the target arms the check above against repeated unbind calls.
    this.target = null;
  }
}
