/*
 * Connects the detail activity to its layout. The constructor finds each required view under
 * source by id, casts it to ImageView or TextView and stores it in the matching field of the
 * target, and unbind sets all of those fields back to null. The target reference is kept between
 * the two calls and cleared at the end of unbind, so the binding can be undone only once.
 */
package com.example.lingyun.tongmeijixiao.activity.work.zichan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

/**
 * Typed on T so a subclass instance of the detail activity can be passed as target.
 */
public class XiaoChanSheBeiXiangQingActivity_ViewBinding<T extends XiaoChanSheBeiXiangQingActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; the null state is what unbind checks against
   * repeats.
   */
  protected T target;

  /**
   * Every lookup is required: a missing id, or a view of another class, raises an exception naming
   * the field from the quoted string. So the activity never goes on with a null display view.
   */
  @UiThread
  public XiaoChanSheBeiXiangQingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tvXcsbShebeimingcheng = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_shebeimingcheng, "field 'tvXcsbShebeimingcheng'", TextView.class);
    target.tvXcsbGuigexinghao = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_guigexinghao, "field 'tvXcsbGuigexinghao'", TextView.class);
    target.tvXcsbXiaochanleixing = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_xiaochanleixing, "field 'tvXcsbXiaochanleixing'", TextView.class);
    target.tvXcsbGongsibianhao = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_gongsibianhao, "field 'tvXcsbGongsibianhao'", TextView.class);
    target.tvXcsbXueyuanbianhao = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_xueyuanbianhao, "field 'tvXcsbXueyuanbianhao'", TextView.class);
    target.tvXcsbShuliang = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_shuliang, "field 'tvXcsbShuliang'", TextView.class);
    target.tvXcsbDanwei = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_danwei, "field 'tvXcsbDanwei'", TextView.class);
    target.tvXcsbYuanzhi = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_yuanzhi, "field 'tvXcsbYuanzhi'", TextView.class);
    target.tvXcsbJingzhi = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_jingzhi, "field 'tvXcsbJingzhi'", TextView.class);
    target.tvXcsbRiqi = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_riqi, "field 'tvXcsbRiqi'", TextView.class);
    target.tvXcsbBaoguanren = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_baoguanren, "field 'tvXcsbBaoguanren'", TextView.class);
    target.tvXcsbCunfangdidian = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_cunfangdidian, "field 'tvXcsbCunfangdidian'", TextView.class);
    target.tvXcsbJinshouren = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_jinshouren, "field 'tvXcsbJinshouren'", TextView.class);
    target.tvXcsbNianxian = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_nianxian, "field 'tvXcsbNianxian'", TextView.class);
    target.tvXcsbShiyongbumen = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_shiyongbumen, "field 'tvXcsbShiyongbumen'", TextView.class);
    target.tvXcsbZichanshuxing = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_zichanshuxing, "field 'tvXcsbZichanshuxing'", TextView.class);
    target.tvXcsbZichanzhonglei = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_zichanzhonglei, "field 'tvXcsbZichanzhonglei'", TextView.class);
    target.tvXcsbJidijianshexiangmu = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_jidijianshexiangmu, "field 'tvXcsbJidijianshexiangmu'", TextView.class);
    target.tvXcsbZijinqudao = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_zijinqudao, "field 'tvXcsbZijinqudao'", TextView.class);
    target.tvXcsbZhuanyefenlei = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_zhuanyefenlei, "field 'tvXcsbZhuanyefenlei'", TextView.class);
    target.tvXcsbBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_beizhu, "field 'tvXcsbBeizhu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.tvXcsbShebeimingcheng = null;
    target.tvXcsbGuigexinghao = null;
    target.tvXcsbXiaochanleixing = null;
    target.tvXcsbGongsibianhao = null;
    target.tvXcsbXueyuanbianhao = null;
    target.tvXcsbShuliang = null;
    target.tvXcsbDanwei = null;
    target.tvXcsbYuanzhi = null;
    target.tvXcsbJingzhi = null;
    target.tvXcsbRiqi = null;
    target.tvXcsbBaoguanren = null;
    target.tvXcsbCunfangdidian = null;
    target.tvXcsbJinshouren = null;
    target.tvXcsbNianxian = null;
    target.tvXcsbShiyongbumen = null;
    target.tvXcsbZichanshuxing = null;
    target.tvXcsbZichanzhonglei = null;
    target.tvXcsbJidijianshexiangmu = null;
    target.tvXcsbZijinqudao = null;
    target.tvXcsbZhuanyefenlei = null;
    target.tvXcsbBeizhu = null;

    // Clearing the reference last is what makes the check above reject any later call.
    this.target = null;
  }
}
