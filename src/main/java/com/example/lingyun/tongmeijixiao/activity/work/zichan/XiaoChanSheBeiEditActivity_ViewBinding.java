/*
 * Connects the edit-form activity to its layout: the constructor looks up each required view under
 * source by id, casts it to its widget class and stores it in a field of the target activity, and
 * unbind later clears those same fields. The binding has to be built on the UI thread once the
 * layout exists, and it can be undone only once, because the target reference itself records
 * whether the binding is still live.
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

/**
 * Typed on T so any subclass instance of the edit activity can be passed as target, with the
 * inherited fields written the same way.
 */
public class XiaoChanSheBeiEditActivity_ViewBinding<T extends XiaoChanSheBeiEditActivity> implements Unbinder {
  /**
   * Set in the constructor and kept until unbind sets it to null; that null is how unbind
   * recognises a second call.
   */
  protected T target;

  /**
   * Every lookup is required: if source has no view with the id, or the view is not of the
   * requested class, an exception is raised naming the field from the quoted string. So the
   * activity never continues with one of these fields left null.
   */
  @UiThread
  public XiaoChanSheBeiEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.rlXcsbXiaochanleixing = Utils.findRequiredViewAsType(source, R.id.rl_xcsb_xiaochanleixing, "field 'rlXcsbXiaochanleixing'", RelativeLayout.class);
    // The field tvXcsbZiChanFeiLei is filled from the view with id tv_xcsb_xiaochanleixing, so
    // code reading that field sees this text view.
    target.tvXcsbZiChanFeiLei = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_xiaochanleixing, "field 'tvXcsbZiChanFeiLei'", TextView.class);
    target.edtXcsbShebeimingcheng = Utils.findRequiredViewAsType(source, R.id.edt_xcsb_shebeimingcheng, "field 'edtXcsbShebeimingcheng'", EditText.class);
    target.edtXcsbShuliang = Utils.findRequiredViewAsType(source, R.id.edt_xcsb_shuliang, "field 'edtXcsbShuliang'", EditText.class);
    target.edtXcsbCunfangdidian = Utils.findRequiredViewAsType(source, R.id.edt_xcsb_cunfangdidian, "field 'edtXcsbCunfangdidian'", EditText.class);
    target.edtXcsbBeizhu = Utils.findRequiredViewAsType(source, R.id.edt_xcsb_beizhu, "field 'edtXcsbBeizhu'", EditText.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_creat_comment, "field 'tvComment'", TextView.class);
    target.edtXcsbGuigexinghao = Utils.findRequiredViewAsType(source, R.id.edt_xcsb_guigexinghao, "field 'edtXcsbGuigexinghao'", EditText.class);
    target.edtXcsbGongsizichanbianhao = Utils.findRequiredViewAsType(source, R.id.edt_xcsb_gongsizichanbianhao, "field 'edtXcsbGongsizichanbianhao'", EditText.class);
    target.edtXcsbXueyuanzichanbianhao = Utils.findRequiredViewAsType(source, R.id.edt_xcsb_xueyuanzichanbianhao, "field 'edtXcsbXueyuanzichanbianhao'", EditText.class);
    target.edtXcsbDanwei = Utils.findRequiredViewAsType(source, R.id.edt_xcsb_danwei, "field 'edtXcsbDanwei'", EditText.class);
    target.edtXcsbYuanzhi = Utils.findRequiredViewAsType(source, R.id.edt_xcsb_yuanzhi, "field 'edtXcsbYuanzhi'", EditText.class);
    target.edtXcsbJingzhi = Utils.findRequiredViewAsType(source, R.id.edt_xcsb_jingzhi, "field 'edtXcsbJingzhi'", EditText.class);
    // Several entries, like this one, bind both a TextView (tv prefix) and a RelativeLayout (rl
    // prefix) under matching ids. The free-text entries around them each bind a single EditText.
    target.tvXcsbGourushijian = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_gourushijian, "field 'tvXcsbGourushijian'", TextView.class);
    target.rlXcsbGourushijian = Utils.findRequiredViewAsType(source, R.id.rl_xcsb_gourushijian, "field 'rlXcsbGourushijian'", RelativeLayout.class);
    target.edtXcsbBaoguanren = Utils.findRequiredViewAsType(source, R.id.edt_xcsb_baoguanren, "field 'edtXcsbBaoguanren'", EditText.class);
    target.edtXcsbNianxian = Utils.findRequiredViewAsType(source, R.id.edt_xcsb_nianxian, "field 'edtXcsbNianxian'", EditText.class);
    target.edtXcsbShiyongbumen = Utils.findRequiredViewAsType(source, R.id.edt_xcsb_shiyongbumen, "field 'edtXcsbShiyongbumen'", EditText.class);
    target.tvXcsbZichanshuxing = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_zichanshuxing, "field 'tvXcsbZichanshuxing'", TextView.class);
    target.rlXcsbZichanshuxing = Utils.findRequiredViewAsType(source, R.id.rl_xcsb_zichanshuxing, "field 'rlXcsbZichanshuxing'", RelativeLayout.class);
    target.tvXcsbZichanzhonglei = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_zichanzhonglei, "field 'tvXcsbZichanzhonglei'", TextView.class);
    target.rlXcsbZichanzhonglei = Utils.findRequiredViewAsType(source, R.id.rl_xcsb_zichanzhonglei, "field 'rlXcsbZichanzhonglei'", RelativeLayout.class);
    target.tvXcsbJidijianshexiangmu = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_jidijianshexiangmu, "field 'tvXcsbJidijianshexiangmu'", TextView.class);
    target.rlXcsbJidijianshexiangmu = Utils.findRequiredViewAsType(source, R.id.rl_xcsb_jidijianshexiangmu, "field 'rlXcsbJidijianshexiangmu'", RelativeLayout.class);
    target.edtXcsbZijinqudao = Utils.findRequiredViewAsType(source, R.id.edt_xcsb_zijinqudao, "field 'edtXcsbZijinqudao'", EditText.class);
    target.tvXcsbZhuanyefenlei = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_zhuanyefenlei, "field 'tvXcsbZhuanyefenlei'", TextView.class);
    target.rlXcsbZhuanyefenlei = Utils.findRequiredViewAsType(source, R.id.rl_xcsb_zhuanyefenlei, "field 'rlXcsbZhuanyefenlei'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call throws here instead of
    // passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.relHead = null;
    target.rlXcsbXiaochanleixing = null;
    target.tvXcsbZiChanFeiLei = null;
    target.edtXcsbShebeimingcheng = null;
    target.edtXcsbShuliang = null;
    target.edtXcsbCunfangdidian = null;
    target.edtXcsbBeizhu = null;
    target.tvComment = null;
    target.edtXcsbGuigexinghao = null;
    target.edtXcsbGongsizichanbianhao = null;
    target.edtXcsbXueyuanzichanbianhao = null;
    target.edtXcsbDanwei = null;
    target.edtXcsbYuanzhi = null;
    target.edtXcsbJingzhi = null;
    target.tvXcsbGourushijian = null;
    target.rlXcsbGourushijian = null;
    target.edtXcsbBaoguanren = null;
    target.edtXcsbNianxian = null;
    target.edtXcsbShiyongbumen = null;
    target.tvXcsbZichanshuxing = null;
    target.rlXcsbZichanshuxing = null;
    target.tvXcsbZichanzhonglei = null;
    target.rlXcsbZichanzhonglei = null;
    target.tvXcsbJidijianshexiangmu = null;
    target.rlXcsbJidijianshexiangmu = null;
    target.edtXcsbZijinqudao = null;
    target.tvXcsbZhuanyefenlei = null;
    target.rlXcsbZhuanyefenlei = null;

    // Clearing the reference last marks the binding as spent; the resets above write through the
    // local copy taken at the start.
    this.target = null;
  }
}
