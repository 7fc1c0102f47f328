/*
 * Connects YongCheEditActivity to its layout: the constructor finds each of the thirteen views by
 * id in the source view and assigns it to the matching activity field, and unbind() sets them all
 * back to null.
 */
package com.example.lingyun.tongmeijixiao.activity.work.oa;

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

public class YongCheEditActivity_ViewBinding<T extends YongCheEditActivity> implements Unbinder {
  protected T target;

  @UiThread
  public YongCheEditActivity_ViewBinding(T target, View source) {
    // The target is kept so unbind() can later clear the same activity's fields.
    this.target = target;

    // Each lookup fails at once, naming the field in the message, when the id is absent from the
    // layout or the view is not of the given class.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.edtYcglYcglMudidi = Utils.findRequiredViewAsType(source, R.id.edt_ycgl_ycgl_mudidi, "field 'edtYcglYcglMudidi'", EditText.class);
    target.tvYcglKaishiriqi = Utils.findRequiredViewAsType(source, R.id.tv_ycgl_kaishiriqi, "field 'tvYcglKaishiriqi'", TextView.class);
    target.rlYcglKaishiriqi = Utils.findRequiredViewAsType(source, R.id.rl_ycgl_kaishiriqi, "field 'rlYcglKaishiriqi'", RelativeLayout.class);
    target.tvYcglJiezhiriqi = Utils.findRequiredViewAsType(source, R.id.tv_ycgl_jiezhiriqi, "field 'tvYcglJiezhiriqi'", TextView.class);
    target.rlYcglJiezhiriqi = Utils.findRequiredViewAsType(source, R.id.rl_ycgl_jiezhiriqi, "field 'rlYcglJiezhiriqi'", RelativeLayout.class);
    target.edtYcglShenqingrendianhua = Utils.findRequiredViewAsType(source, R.id.edt_ycgl_shenqingrendianhua, "field 'edtYcglShenqingrendianhua'", EditText.class);
    target.rlSuixingrenyuan = Utils.findRequiredViewAsType(source, R.id.rl_suixingrenyuan, "field 'rlSuixingrenyuan'", RelativeLayout.class);
    // Bound as TextView, the declared type of this field, so any TextView in the layout under that
    // id is accepted.
    target.edtYcglSuixingrenyuan = Utils.findRequiredViewAsType(source, R.id.edt_ycgl_suixingrenyuan, "field 'edtYcglSuixingrenyuan'", TextView.class);
    target.edtYcglYongcheshiyou = Utils.findRequiredViewAsType(source, R.id.edt_ycgl_yongcheshiyou, "field 'edtYcglYongcheshiyou'", EditText.class);
    target.tvYcglSave = Utils.findRequiredViewAsType(source, R.id.tv_ycgl_save, "field 'tvYcglSave'", TextView.class);
    target.tvStartProcess = Utils.findRequiredViewAsType(source, R.id.tv_start_process, "field 'tvStartProcess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the bound views.
    target.back = null;
    target.relHead = null;
    target.edtYcglYcglMudidi = null;
    target.tvYcglKaishiriqi = null;
    target.rlYcglKaishiriqi = null;
    target.tvYcglJiezhiriqi = null;
    target.rlYcglJiezhiriqi = null;
    target.edtYcglShenqingrendianhua = null;
    target.rlSuixingrenyuan = null;
    target.edtYcglSuixingrenyuan = null;
    target.edtYcglYongcheshiyou = null;
    target.tvYcglSave = null;
    target.tvStartProcess = null;

    this.target = null;
  }
}
