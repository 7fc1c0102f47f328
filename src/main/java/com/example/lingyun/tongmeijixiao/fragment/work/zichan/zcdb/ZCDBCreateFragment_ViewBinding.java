/*
 * Binds each view field of ZCDBCreateFragment to its view in the inflated layout, and sets those
 * fields back to null on unbind.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcdb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

/**
 * The constructor fills the target's fields, and unbind() clears them; the fragment calls unbind
 * through the Unbinder that ButterKnife.bind returned.
 */
public class ZCDBCreateFragment_ViewBinding<T extends ZCDBCreateFragment> implements Unbinder {
  /**
   * Stays non-null only while bound; unbind() uses it as the marker that the bindings are still
   * live.
   */
  protected T target;

  @UiThread
  public ZCDBCreateFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the view is missing or has a different type; the quoted field name
    // appears in that failure message.
    target.tvZcdbZichanbianhao = Utils.findRequiredViewAsType(source, R.id.tv_zcdb_zichanbianhao, "field 'tvZcdbZichanbianhao'", TextView.class);
    target.edtZcdbZichanbianhao = Utils.findRequiredViewAsType(source, R.id.edt_zcdb_zichanbianhao, "field 'edtZcdbZichanbianhao'", EditText.class);
    target.tvXcsbShenbaobumen = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_shenbaobumen, "field 'tvXcsbShenbaobumen'", TextView.class);
    target.rlXcsbShenbaobumen = Utils.findRequiredViewAsType(source, R.id.rl_xcsb_shenbaobumen, "field 'rlXcsbShenbaobumen'", RelativeLayout.class);
    target.edtZcbsDiaochubumen = Utils.findRequiredViewAsType(source, R.id.edt_zcbs_diaochubumen, "field 'edtZcbsDiaochubumen'", TextView.class);
    target.edtZcbsZichanmingcheng = Utils.findRequiredViewAsType(source, R.id.edt_zcbs_zichanmingcheng, "field 'edtZcbsZichanmingcheng'", TextView.class);
    target.edtZcbsGuigexinghao = Utils.findRequiredViewAsType(source, R.id.edt_zcbs_guigexinghao, "field 'edtZcbsGuigexinghao'", TextView.class);
    target.edtZcbsShuliang = Utils.findRequiredViewAsType(source, R.id.edt_zcbs_shuliang, "field 'edtZcbsShuliang'", TextView.class);
    target.edtZcbsYuanzhi = Utils.findRequiredViewAsType(source, R.id.edt_zcbs_yuanzhi, "field 'edtZcbsYuanzhi'", TextView.class);
    target.edtZcbsLingyongriqi = Utils.findRequiredViewAsType(source, R.id.edt_zcbs_lingyongriqi, "field 'edtZcbsLingyongriqi'", TextView.class);
    target.edtZcdbZichanzhuangkuang = Utils.findRequiredViewAsType(source, R.id.edt_zcdb_zichanzhuangkuang, "field 'edtZcdbZichanzhuangkuang'", EditText.class);
    target.edtZcdbDiaoboyuanying = Utils.findRequiredViewAsType(source, R.id.edt_zcdb_diaoboyuanying, "field 'edtZcdbDiaoboyuanying'", EditText.class);
    target.tvCreatComment = Utils.findRequiredViewAsType(source, R.id.tv_creat_comment, "field 'tvCreatComment'", TextView.class);
    target.tvCreatSave = Utils.findRequiredViewAsType(source, R.id.tv_creat_save, "field 'tvCreatSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvZcdbZichanbianhao = null;
    target.edtZcdbZichanbianhao = null;
    target.tvXcsbShenbaobumen = null;
    target.rlXcsbShenbaobumen = null;
    target.edtZcbsDiaochubumen = null;
    target.edtZcbsZichanmingcheng = null;
    target.edtZcbsGuigexinghao = null;
    target.edtZcbsShuliang = null;
    target.edtZcbsYuanzhi = null;
    target.edtZcbsLingyongriqi = null;
    target.edtZcdbZichanzhuangkuang = null;
    target.edtZcdbDiaoboyuanying = null;
    target.tvCreatComment = null;
    target.tvCreatSave = null;

    // Clearing the reference marks the bindings as released.
    this.target = null;
  }
}
