/*
 * Looks up each view of the repair-management edit screen in the given root view by resource id
 * and stores it in the matching field of the activity, then clears those fields again on unbind.
 * The constructor fills all fifteen fields in one pass. unbind may run only once after that,
 * because it nulls both the activity's fields and this object's own reference to the activity.
 */
package com.example.lingyun.tongmeijixiao.activity.work.zichan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class WeiXiuGuanLiEditActivity_ViewBinding<T extends WeiXiuGuanLiEditActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Each lookup passes the field name as a description to Utils.findRequiredViewAsType, so a
   * missing id or a view of the wrong class fails here, while the screen is being set up, instead
   * of later when the field is used.
   */
  @UiThread
  public WeiXiuGuanLiEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.rlWxsbShenbaoleixing = Utils.findRequiredViewAsType(source, R.id.rl_wxsb_shenbaoleixing, "field 'rlWxsbShenbaoleixing'", RelativeLayout.class);
    // The fields named edt... here are bound as TextView, and only edtWxsbBaoxiuneirong is bound
    // as EditText, so code using the others can count only on the TextView API.
    target.edtWxsbZichanbianhao = Utils.findRequiredViewAsType(source, R.id.edt_wxsb_zichanbianhao, "field 'edtWxsbZichanbianhao'", TextView.class);
    target.edtWxsbZichanmingcheng = Utils.findRequiredViewAsType(source, R.id.edt_wxsb_zichanmingcheng, "field 'edtWxsbZichanmingcheng'", TextView.class);
    target.edtWxsbGuigexinghao = Utils.findRequiredViewAsType(source, R.id.edt_wxsb_guigexinghao, "field 'edtWxsbGuigexinghao'", TextView.class);
    target.edtWxsbShuliang = Utils.findRequiredViewAsType(source, R.id.edt_wxsb_shuliang, "field 'edtWxsbShuliang'", TextView.class);
    target.edtWxsbYuanzhi = Utils.findRequiredViewAsType(source, R.id.edt_wxsb_yuanzhi, "field 'edtWxsbYuanzhi'", TextView.class);
    target.tvWxsbShiyongbumen = Utils.findRequiredViewAsType(source, R.id.tv_wxsb_shiyongbumen, "field 'tvWxsbShiyongbumen'", TextView.class);
    target.tvWxsbShiyongren = Utils.findRequiredViewAsType(source, R.id.tv_wxsb_shiyongren, "field 'tvWxsbShiyongren'", TextView.class);
    target.edtWxsbLingyongriqi = Utils.findRequiredViewAsType(source, R.id.edt_wxsb_lingyongriqi, "field 'edtWxsbLingyongriqi'", TextView.class);
    target.edtWxsbGoururiqi = Utils.findRequiredViewAsType(source, R.id.edt_wxsb_goururiqi, "field 'edtWxsbGoururiqi'", TextView.class);
    target.edtWxsbBaoxiuneirong = Utils.findRequiredViewAsType(source, R.id.edt_wxsb_baoxiuneirong, "field 'edtWxsbBaoxiuneirong'", EditText.class);
    target.tvCreatSave = Utils.findRequiredViewAsType(source, R.id.tv_creat_save, "field 'tvCreatSave'", TextView.class);
    target.tvStartProcess = Utils.findRequiredViewAsType(source, R.id.tv_start_process, "field 'tvStartProcess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copy to a local so the null check and the clearing below work on one reference. Nulling the
    // fields lets the activity drop its views after teardown.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.relHead = null;
    target.rlWxsbShenbaoleixing = null;
    target.edtWxsbZichanbianhao = null;
    target.edtWxsbZichanmingcheng = null;
    target.edtWxsbGuigexinghao = null;
    target.edtWxsbShuliang = null;
    target.edtWxsbYuanzhi = null;
    target.tvWxsbShiyongbumen = null;
    target.tvWxsbShiyongren = null;
    target.edtWxsbLingyongriqi = null;
    target.edtWxsbGoururiqi = null;
    target.edtWxsbBaoxiuneirong = null;
    target.tvCreatSave = null;
    target.tvStartProcess = null;

    // Cleared last, so any later unbind call hits the null check above and throws
    // IllegalStateException.
    this.target = null;
  }
}
