/*
 * Wires the views of a ZCBSCreateFragment to its fields through Butter Knife, and later clears
 * them. The constructor looks up each view in the source by resource id, checks its type and
 * stores it in the matching field of the target. unbind then nulls every one of those fields and
 * drops the target. The constructor must run first, and unbind may run only once per binding.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcbs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class ZCBSCreateFragment_ViewBinding<T extends ZCBSCreateFragment> implements Unbinder {
  /**
   * Fragment whose fields get filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public ZCBSCreateFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvZcbsZichanbianhao = Utils.findRequiredViewAsType(source, R.id.tv_zcbs_zichanbianhao, "field 'tvZcbsZichanbianhao'", TextView.class);
    target.edtZcbsZichanbianhao = Utils.findRequiredViewAsType(source, R.id.edt_zcbs_zichanbianhao, "field 'edtZcbsZichanbianhao'", EditText.class);
    target.tvZcbsShenbaodanwei = Utils.findRequiredViewAsType(source, R.id.tv_zcbs_shenbaodanwei, "field 'tvZcbsShenbaodanwei'", TextView.class);
    target.rlZcbsShenbaodanwei = Utils.findRequiredViewAsType(source, R.id.rl_zcbs_shenbaodanwei, "field 'rlZcbsShenbaodanwei'", RelativeLayout.class);
    target.edtZcbsZichanmingcheng = Utils.findRequiredViewAsType(source, R.id.edt_zcbs_zichanmingcheng, "field 'edtZcbsZichanmingcheng'", TextView.class);
    target.edtZcbsXinghaoguige = Utils.findRequiredViewAsType(source, R.id.edt_zcbs_xinghaoguige, "field 'edtZcbsXinghaoguige'", TextView.class);
    target.edtZcbsShuliang = Utils.findRequiredViewAsType(source, R.id.edt_zcbs_shuliang, "field 'edtZcbsShuliang'", TextView.class);
    target.edtZcbsZichanyuanzhi = Utils.findRequiredViewAsType(source, R.id.edt_zcbs_zichanyuanzhi, "field 'edtZcbsZichanyuanzhi'", TextView.class);
    target.tvZcbsGourushijian = Utils.findRequiredViewAsType(source, R.id.tv_zcbs_gourushijian, "field 'tvZcbsGourushijian'", TextView.class);
    target.edtZcbsYizhiyongnianxian = Utils.findRequiredViewAsType(source, R.id.edt_zcbs_yizhiyongnianxian, "field 'edtZcbsYizhiyongnianxian'", EditText.class);
    target.edtZcbsBaosunyuanyin = Utils.findRequiredViewAsType(source, R.id.edt_zcbs_baosunyuanyin, "field 'edtZcbsBaosunyuanyin'", EditText.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_creat_comment, "field 'tvComment'", TextView.class);
    target.tvCreatSave = Utils.findRequiredViewAsType(source, R.id.tv_creat_save, "field 'tvCreatSave'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the fragment keeps no references to the bound views.
    target.tvZcbsZichanbianhao = null;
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
    target.tvCreatSave = null;

    this.target = null;
  }
}
