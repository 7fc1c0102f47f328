/*
 * Binds the purchase edit screen's views for ButterKnife. The constructor looks up each view under
 * the source view by resource id, checks its class and stores it in the matching field of the
 * target activity; unbind later sets those same fields back to null. The constructor must run
 * before the activity touches any of these fields. unbind may run only once, because it clears the
 * stored target and a second call throws. Any field added to the activity needs a lookup here and
 * a matching null in unbind.
 */
package com.example.lingyun.tongmeijixiao.activity.work.oa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class CaiGouEditActivity_ViewBinding<T extends CaiGouEditActivity> implements Unbinder {
  /**
   * Set only between construction and unbind and null afterward, which is how unbind detects a
   * repeated call.
   */
  protected T target;

  @UiThread
  public CaiGouEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: if the layout lacks the id or the view is of another class,
    // binding fails with an exception instead of leaving the field null.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.tvCgglShenqingren = Utils.findRequiredViewAsType(source, R.id.tv_cggl_shenqingren, "field 'tvCgglShenqingren'", TextView.class);
    target.rlCgglShenqingbumen = Utils.findRequiredViewAsType(source, R.id.rl_cggl_shenqingbumen, "field 'rlCgglShenqingbumen'", RelativeLayout.class);
    target.tvCgglShenqingbumen = Utils.findRequiredViewAsType(source, R.id.tv_cggl_shenqingbumen, "field 'tvCgglShenqingbumen'", TextView.class);
    target.tvCgglShenqingriqi = Utils.findRequiredViewAsType(source, R.id.tv_cggl_shenqingriqi, "field 'tvCgglShenqingriqi'", TextView.class);
    target.rlCgglShenqingriqi = Utils.findRequiredViewAsType(source, R.id.rl_cggl_shenqingriqi, "field 'rlCgglShenqingriqi'", RelativeLayout.class);
    target.edtCgglGouzhiyuanyin = Utils.findRequiredViewAsType(source, R.id.edt_cggl_gouzhiyuanyin, "field 'edtCgglGouzhiyuanyin'", EditText.class);
    target.llGouwumingxi = Utils.findRequiredViewAsType(source, R.id.ll_gouwumingxi, "field 'llGouwumingxi'", LinearLayout.class);
    target.addAccessory = Utils.findRequiredViewAsType(source, R.id.add_accessory, "field 'addAccessory'", TextView.class);
    target.imageList = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'imageList'", RecyclerView.class);
    // The field name and the id differ here: the save text view is taken from tv_creat_save, so
    // renaming that id in the layout breaks this lookup.
    target.tvCgglSave = Utils.findRequiredViewAsType(source, R.id.tv_creat_save, "field 'tvCgglSave'", TextView.class);
    target.tvCgglCaigouleixing = Utils.findRequiredViewAsType(source, R.id.tv_cggl_caigouleixing, "field 'tvCgglCaigouleixing'", TextView.class);
    target.rlCgglCaigouleixing = Utils.findRequiredViewAsType(source, R.id.rl_cggl_caigouleixing, "field 'rlCgglCaigouleixing'", RelativeLayout.class);
    target.edtCgglCaigoujingfei = Utils.findRequiredViewAsType(source, R.id.edt_cggl_caigoujingfei, "field 'edtCgglCaigoujingfei'", EditText.class);
    target.tvStartProcess = Utils.findRequiredViewAsType(source, R.id.tv_start_process, "field 'tvStartProcess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the fields were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.relHead = null;
    target.tvCgglShenqingren = null;
    target.rlCgglShenqingbumen = null;
    target.tvCgglShenqingbumen = null;
    target.tvCgglShenqingriqi = null;
    target.rlCgglShenqingriqi = null;
    target.edtCgglGouzhiyuanyin = null;
    target.llGouwumingxi = null;
    target.addAccessory = null;
    target.imageList = null;
    target.tvCgglSave = null;
    target.tvCgglCaigouleixing = null;
    target.rlCgglCaigouleixing = null;
    target.edtCgglCaigoujingfei = null;
    target.tvStartProcess = null;

    // Dropping the target releases the activity and marks the binding as cleared.
    this.target = null;
  }
}
