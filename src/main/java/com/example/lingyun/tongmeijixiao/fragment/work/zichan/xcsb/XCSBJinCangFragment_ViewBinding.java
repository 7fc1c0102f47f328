/*
 * Wires the views of XCSBJinCangFragment to its fields and releases them again. The constructor
 * must run after the layout is inflated: it looks up each id inside source, checks the view
 * against the expected class and stores it in the matching field of the fragment. unbind sets
 * every one of those fields back to null and forgets the fragment, so it can run only once per
 * binding. Each id must exist in the layout, or construction fails before the fragment sees any of
 * its fields.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.xcsb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class XCSBJinCangFragment_ViewBinding<T extends XCSBJinCangFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null marks a binding that has already been cleared.
   */
  protected T target;

  @UiThread
  public XCSBJinCangFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rlXcsbXiaochanleixing = Utils.findRequiredViewAsType(source, R.id.rl_xcsb_xiaochanleixing, "field 'rlXcsbXiaochanleixing'", RelativeLayout.class);
    // The field named tvXcsbZiChanFeiLei is bound to the tv_xcsb_xiaochanleixing id, and its two
    // counterpart fields follow the same pairing, so field names and layout ids do not always
    // match word for word.
    target.tvXcsbZiChanFeiLei = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_xiaochanleixing, "field 'tvXcsbZiChanFeiLei'", TextView.class);
    target.rlXcsbXiaochanleixingTwo = Utils.findRequiredViewAsType(source, R.id.rl_xcsb_xiaochanleixing_two, "field 'rlXcsbXiaochanleixingTwo'", RelativeLayout.class);
    target.tvXcsbZiChanFeiLeiTwo = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_xiaochanleixing_two, "field 'tvXcsbZiChanFeiLeiTwo'", TextView.class);
    target.edtXcsbShebeimingcheng = Utils.findRequiredViewAsType(source, R.id.edt_xcsb_shebeimingcheng, "field 'edtXcsbShebeimingcheng'", EditText.class);
    target.edtXcsbShuliang = Utils.findRequiredViewAsType(source, R.id.edt_xcsb_shuliang, "field 'edtXcsbShuliang'", EditText.class);
    target.rlXcsbCunfangdidian = Utils.findRequiredViewAsType(source, R.id.rl_xcsb_cunfangdidian, "field 'rlXcsbCunfangdidian'", RelativeLayout.class);
    target.tvXcsbCunfangdidian = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_cunfangdidian, "field 'tvXcsbCunfangdidian'", TextView.class);
    target.edtXcsbBeizhu = Utils.findRequiredViewAsType(source, R.id.edt_xcsb_beizhu, "field 'edtXcsbBeizhu'", EditText.class);
    // tvComment is bound to the tv_creat_comment id, another field whose name differs from its id.
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_creat_comment, "field 'tvComment'", TextView.class);
    target.edtXcsbGuigexinghao = Utils.findRequiredViewAsType(source, R.id.edt_xcsb_guigexinghao, "field 'edtXcsbGuigexinghao'", EditText.class);
    target.edtXcsbGongsizichanbianhao = Utils.findRequiredViewAsType(source, R.id.edt_xcsb_gongsizichanbianhao, "field 'edtXcsbGongsizichanbianhao'", EditText.class);
    target.edtXcsbXueyuanzichanbianhao = Utils.findRequiredViewAsType(source, R.id.edt_xcsb_xueyuanzichanbianhao, "field 'edtXcsbXueyuanzichanbianhao'", EditText.class);
    target.edtXcsbDanwei = Utils.findRequiredViewAsType(source, R.id.edt_xcsb_danwei, "field 'edtXcsbDanwei'", EditText.class);
    target.edtXcsbYuanzhi = Utils.findRequiredViewAsType(source, R.id.edt_xcsb_yuanzhi, "field 'edtXcsbYuanzhi'", EditText.class);
    target.edtXcsbJingzhi = Utils.findRequiredViewAsType(source, R.id.edt_xcsb_jingzhi, "field 'edtXcsbJingzhi'", EditText.class);
    // The purchase-time row is bound as both a TextView and a RelativeLayout, like the other
    // picker rows, so the fragment can attach a click to the layout and show the chosen value in
    // the text.
    target.tvXcsbGourushijian = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_gourushijian, "field 'tvXcsbGourushijian'", TextView.class);
    target.rlXcsbGourushijian = Utils.findRequiredViewAsType(source, R.id.rl_xcsb_gourushijian, "field 'rlXcsbGourushijian'", RelativeLayout.class);
    target.edtXcsbBaoguanren = Utils.findRequiredViewAsType(source, R.id.edt_xcsb_baoguanren, "field 'edtXcsbBaoguanren'", EditText.class);
    target.edtXcsbNianxian = Utils.findRequiredViewAsType(source, R.id.edt_xcsb_nianxian, "field 'edtXcsbNianxian'", EditText.class);
    target.rlXcsbShiyongbumen = Utils.findRequiredViewAsType(source, R.id.rl_xcsb_shiyongbumen, "field 'rlXcsbShiyongbumen'", RelativeLayout.class);
    target.tvXcsbShiyongbumen = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_shiyongbumen, "field 'tvXcsbShiyongbumen'", TextView.class);
    target.tvXcsbZichanshuxing = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_zichanshuxing, "field 'tvXcsbZichanshuxing'", TextView.class);
    target.rlXcsbZichanshuxing = Utils.findRequiredViewAsType(source, R.id.rl_xcsb_zichanshuxing, "field 'rlXcsbZichanshuxing'", RelativeLayout.class);
    target.tvXcsbZichanzhonglei = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_zichanzhonglei, "field 'tvXcsbZichanzhonglei'", TextView.class);
    target.rlXcsbZichanzhonglei = Utils.findRequiredViewAsType(source, R.id.rl_xcsb_zichanzhonglei, "field 'rlXcsbZichanzhonglei'", RelativeLayout.class);
    target.tvXcsbJidijianshexiangmu = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_jidijianshexiangmu, "field 'tvXcsbJidijianshexiangmu'", TextView.class);
    target.rlXcsbJidijianshexiangmu = Utils.findRequiredViewAsType(source, R.id.rl_xcsb_jidijianshexiangmu, "field 'rlXcsbJidijianshexiangmu'", RelativeLayout.class);
    target.edtXcsbZijinqudao = Utils.findRequiredViewAsType(source, R.id.edt_xcsb_zijinqudao, "field 'edtXcsbZijinqudao'", EditText.class);
    target.tvXcsbZhuanyefenlei = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_zhuanyefenlei, "field 'tvXcsbZhuanyefenlei'", TextView.class);
    target.rlXcsbZhuanyefenlei = Utils.findRequiredViewAsType(source, R.id.rl_xcsb_zhuanyefenlei, "field 'rlXcsbZhuanyefenlei'", RelativeLayout.class);
    target.edtXcsbXiaohuodanwei = Utils.findRequiredViewAsType(source, R.id.edt_xcsb_xiaohuodanwei, "field 'edtXcsbXiaohuodanwei'", EditText.class);
    target.edtXcsbFapiaodanhao = Utils.findRequiredViewAsType(source, R.id.edt_xcsb_fapiaodanhao, "field 'edtXcsbFapiaodanhao'", EditText.class);
    // The last lookup completes the set; a field added to the fragment needs both a line here and
    // a matching null in unbind.
    target.edtXcsbLeijizhejiu = Utils.findRequiredViewAsType(source, R.id.edt_xcsb_leijizhejiu, "field 'edtXcsbLeijizhejiu'", EditText.class);
  }

  /**
   * CallSuper requires any override to call this method, so the fields are cleared even when a
   * subclass adds its own cleanup.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field is set to null so the fragment no longer holds views from a layout that is being
    // destroyed.
    target.rlXcsbXiaochanleixing = null;
    target.tvXcsbZiChanFeiLei = null;
    target.rlXcsbXiaochanleixingTwo = null;
    target.tvXcsbZiChanFeiLeiTwo = null;
    target.edtXcsbShebeimingcheng = null;
    target.edtXcsbShuliang = null;
    target.rlXcsbCunfangdidian = null;
    target.tvXcsbCunfangdidian = null;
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
    target.rlXcsbShiyongbumen = null;
    target.tvXcsbShiyongbumen = null;
    target.tvXcsbZichanshuxing = null;
    target.rlXcsbZichanshuxing = null;
    target.tvXcsbZichanzhonglei = null;
    target.rlXcsbZichanzhonglei = null;
    target.tvXcsbJidijianshexiangmu = null;
    target.rlXcsbJidijianshexiangmu = null;
    target.edtXcsbZijinqudao = null;
    target.tvXcsbZhuanyefenlei = null;
    target.rlXcsbZhuanyefenlei = null;
    target.edtXcsbXiaohuodanwei = null;
    target.edtXcsbFapiaodanhao = null;
    target.edtXcsbLeijizhejiu = null;

    // Clearing the target last is what makes any later unbind hit the check above.
    this.target = null;
  }
}
