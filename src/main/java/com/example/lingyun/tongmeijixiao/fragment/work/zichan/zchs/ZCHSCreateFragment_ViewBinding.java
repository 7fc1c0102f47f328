/*
 * Connects ZCHSCreateFragment's annotated fields to the views of its inflated layout. The
 * constructor looks up each view by id in the source view and assigns it to the target fragment's
 * field. unbind later sets every field to null and drops the target. ZCHSCreateFragment receives
 * this object from ButterKnife.bind and calls unbind in onDestroyView.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.zchs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class ZCHSCreateFragment_ViewBinding<T extends ZCHSCreateFragment> implements Unbinder {
  /**
   * Kept until unbind so that unbind can clear the same fragment's fields; it is null once the
   * bindings are cleared.
   */
  protected T target;

  @UiThread
  public ZCHSCreateFragment_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or the view
    // is not of the requested class. The quoted field name is used only in that error message.
    target.tvZcdbZichanbianhao = Utils.findRequiredViewAsType(source, R.id.tv_zcdb_zichanbianhao, "field 'tvZcdbZichanbianhao'", TextView.class);
    target.edtZcdbZichanbianhao = Utils.findRequiredViewAsType(source, R.id.edt_zcdb_zichanbianhao, "field 'edtZcdbZichanbianhao'", EditText.class);
    target.tvXcsbZichanyuanshubumen = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_zichanyuanshubumen, "field 'tvXcsbZichanyuanshubumen'", TextView.class);
    target.edtZchsZichanmingcheng = Utils.findRequiredViewAsType(source, R.id.edt_zchs_zichanmingcheng, "field 'edtZchsZichanmingcheng'", TextView.class);
    target.edtZchsGuigexinghao = Utils.findRequiredViewAsType(source, R.id.edt_zchs_guigexinghao, "field 'edtZchsGuigexinghao'", TextView.class);
    target.edtZchsShuliang = Utils.findRequiredViewAsType(source, R.id.edt_zchs_shuliang, "field 'edtZchsShuliang'", TextView.class);
    target.edtZchsYuanzhi = Utils.findRequiredViewAsType(source, R.id.edt_zchs_yuanzhi, "field 'edtZchsYuanzhi'", TextView.class);
    target.edtZchsLingyongriqi = Utils.findRequiredViewAsType(source, R.id.edt_zchs_lingyongriqi, "field 'edtZchsLingyongriqi'", TextView.class);
    target.edtZcdbZichanzhuangkuang = Utils.findRequiredViewAsType(source, R.id.edt_zcdb_zichanzhuangkuang, "field 'edtZcdbZichanzhuangkuang'", EditText.class);
    target.edtZcdbHuishouyuanyin = Utils.findRequiredViewAsType(source, R.id.edt_zcdb_huishouyuanyin, "field 'edtZcdbHuishouyuanyin'", EditText.class);
    target.tvCreatComment = Utils.findRequiredViewAsType(source, R.id.tv_creat_comment, "field 'tvCreatComment'", TextView.class);
    target.tvCreatSave = Utils.findRequiredViewAsType(source, R.id.tv_creat_save, "field 'tvCreatSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting each field to null lets the destroyed view hierarchy be released even while the
    // fragment instance lives on.
    target.tvZcdbZichanbianhao = null;
    target.edtZcdbZichanbianhao = null;
    target.tvXcsbZichanyuanshubumen = null;
    target.edtZchsZichanmingcheng = null;
    target.edtZchsGuigexinghao = null;
    target.edtZchsShuliang = null;
    target.edtZchsYuanzhi = null;
    target.edtZchsLingyongriqi = null;
    target.edtZcdbZichanzhuangkuang = null;
    target.edtZcdbHuishouyuanyin = null;
    target.tvCreatComment = null;
    target.tvCreatSave = null;

    this.target = null;
  }
}
