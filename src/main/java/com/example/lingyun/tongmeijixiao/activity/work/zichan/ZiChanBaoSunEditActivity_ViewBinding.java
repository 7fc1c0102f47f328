/*
 * Binds fourteen view fields of a ZiChanBaoSunEditActivity to views looked up by resource id in a
 * source view, and clears them again on unbind. The constructor assigns every field at once, so
 * the activity's layout must already be inflated into source. unbind then nulls the same fields
 * and the held target, which makes a second unbind throw.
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

public class ZiChanBaoSunEditActivity_ViewBinding<T extends ZiChanBaoSunEditActivity> implements Unbinder {
  /**
   * Activity whose fields were filled in the constructor. unbind reads it and then sets it to
   * null, so null here means the bindings are already cleared.
   */
  protected T target;

  @UiThread
  public ZiChanBaoSunEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent from source
    // or the view is not of the given class. The class argument also sets the cast: five of the
    // edt-prefixed ids are read as TextView, and only edt_zcbs_yizhiyongnianxian and
    // edt_zcbs_baosunyuanyin are read as EditText.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.edtZcbsZichanbianhao = Utils.findRequiredViewAsType(source, R.id.edt_zcbs_zichanbianhao, "field 'edtZcbsZichanbianhao'", TextView.class);
    target.tvZcbsShenbaodanwei = Utils.findRequiredViewAsType(source, R.id.tv_zcbs_shenbaodanwei, "field 'tvZcbsShenbaodanwei'", TextView.class);
    target.rlZcbsShenbaodanwei = Utils.findRequiredViewAsType(source, R.id.rl_zcbs_shenbaodanwei, "field 'rlZcbsShenbaodanwei'", RelativeLayout.class);
    target.edtZcbsZichanmingcheng = Utils.findRequiredViewAsType(source, R.id.edt_zcbs_zichanmingcheng, "field 'edtZcbsZichanmingcheng'", TextView.class);
    target.edtZcbsXinghaoguige = Utils.findRequiredViewAsType(source, R.id.edt_zcbs_xinghaoguige, "field 'edtZcbsXinghaoguige'", TextView.class);
    target.edtZcbsShuliang = Utils.findRequiredViewAsType(source, R.id.edt_zcbs_shuliang, "field 'edtZcbsShuliang'", TextView.class);
    target.edtZcbsZichanyuanzhi = Utils.findRequiredViewAsType(source, R.id.edt_zcbs_zichanyuanzhi, "field 'edtZcbsZichanyuanzhi'", TextView.class);
    target.tvZcbsGourushijian = Utils.findRequiredViewAsType(source, R.id.tv_zcbs_gourushijian, "field 'tvZcbsGourushijian'", TextView.class);
    target.edtZcbsYizhiyongnianxian = Utils.findRequiredViewAsType(source, R.id.edt_zcbs_yizhiyongnianxian, "field 'edtZcbsYizhiyongnianxian'", EditText.class);
    target.edtZcbsBaosunyuanyin = Utils.findRequiredViewAsType(source, R.id.edt_zcbs_baosunyuanyin, "field 'edtZcbsBaosunyuanyin'", EditText.class);
    // The field tvComment is bound to the id tv_creat_comment, so the field name and the id name
    // differ here.
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_creat_comment, "field 'tvComment'", TextView.class);
    target.tvStartProcess = Utils.findRequiredViewAsType(source, R.id.tv_start_process, "field 'tvStartProcess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.relHead = null;
    target.edtZcbsZichanbianhao = null;
    target.tvZcbsShenbaodanwei = null;
    target.rlZcbsShenbaodanwei = null;
    target.edtZcbsZichanmingcheng = null;
    target.edtZcbsXinghaoguige = null;
    target.edtZcbsShuliang = null;
    target.edtZcbsZichanyuanzhi = null;
    target.tvZcbsGourushijian = null;
    target.edtZcbsYizhiyongnianxian = null;
    target.edtZcbsBaosunyuanyin = null;
    target.tvComment = null;
    target.tvStartProcess = null;

    this.target = null;
  }
}
