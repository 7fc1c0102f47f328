/*
 * Attaches the views of the asset-requisition edit layout to the matching fields of a
 * ZiChanLingYongEditActivity, and detaches them again. The constructor looks up twelve views by id
 * under the given root view and stores each one in a field of the target. unbind() sets those same
 * fields to null and drops its reference to the target. Because of that, a binding can be released
 * once; a second unbind() call throws.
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

public class ZiChanLingYongEditActivity_ViewBinding<T extends ZiChanLingYongEditActivity> implements Unbinder {
  /**
   * Holds the activity whose fields were filled in. It stays set until unbind() runs, and null
   * afterwards means the bindings are already cleared.
   */
  protected T target;

  @UiThread
  public ZiChanLingYongEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source with a view of the stated class. Otherwise
    // ButterKnife fails at once, and its message names the quoted field. The edit screen therefore
    // cannot open with a layout that lacks any of these ids.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.tvZclyZichanzhonglei = Utils.findRequiredViewAsType(source, R.id.tv_zcly_zichanzhonglei, "field 'tvZclyZichanzhonglei'", TextView.class);
    target.rlZclyZichanzhonglei = Utils.findRequiredViewAsType(source, R.id.rl_zcly_zichanzhonglei, "field 'rlZclyZichanzhonglei'", RelativeLayout.class);
    target.tvXcsbLingyongbumen = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_lingyongbumen, "field 'tvXcsbLingyongbumen'", TextView.class);
    target.rlXcsbLingyongbumen = Utils.findRequiredViewAsType(source, R.id.rl_xcsb_lingyongbumen, "field 'rlXcsbLingyongbumen'", RelativeLayout.class);
    target.edtZcbsLingyongshijian = Utils.findRequiredViewAsType(source, R.id.edt_zcbs_lingyongshijian, "field 'edtZcbsLingyongshijian'", TextView.class);
    target.rlZcbsLingyongshijian = Utils.findRequiredViewAsType(source, R.id.rl_zcbs_lingyongshijian, "field 'rlZcbsLingyongshijian'", RelativeLayout.class);
    target.edtZcdbLingyongyuanyin = Utils.findRequiredViewAsType(source, R.id.edt_zcdb_lingyongyuanyin, "field 'edtZcdbLingyongyuanyin'", EditText.class);
    target.llLingyongxinxi = Utils.findRequiredViewAsType(source, R.id.ll_lingyongxinxi, "field 'llLingyongxinxi'", LinearLayout.class);
    target.tvCreatComment = Utils.findRequiredViewAsType(source, R.id.tv_creat_comment, "field 'tvCreatComment'", TextView.class);
    target.tvStartProcess = Utils.findRequiredViewAsType(source, R.id.tv_start_process, "field 'tvStartProcess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes a repeated unbind() fail loudly instead of silently nulling fields on a
    // target that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.relHead = null;
    target.tvZclyZichanzhonglei = null;
    target.rlZclyZichanzhonglei = null;
    target.tvXcsbLingyongbumen = null;
    target.rlXcsbLingyongbumen = null;
    target.edtZcbsLingyongshijian = null;
    target.rlZcbsLingyongshijian = null;
    target.edtZcdbLingyongyuanyin = null;
    target.llLingyongxinxi = null;
    target.tvCreatComment = null;
    target.tvStartProcess = null;

    // Clearing the target last both releases the activity and arms the guard above for any later
    // call.
    this.target = null;
  }
}
