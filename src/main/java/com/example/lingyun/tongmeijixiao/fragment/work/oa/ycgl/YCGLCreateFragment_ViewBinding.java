/*
 * Binds the views of YCGLCreateFragment for ButterKnife. The constructor looks up each id in the
 * inflated source view and assigns it to the matching field of the target, failing if a view is
 * absent or has the wrong type. unbind sets the same fields to null and then drops the target
 * reference, so a second call hits the guard and throws. It is created by ButterKnife.bind in
 * onCreateView.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.oa.ycgl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

/**
 * Generic over T so a subclass of the fragment can be bound with the same field assignments.
 */
public class YCGLCreateFragment_ViewBinding<T extends YCGLCreateFragment> implements Unbinder {
  protected T target;

  @UiThread
  public YCGLCreateFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted description is used in the error message when the id is missing or the view
    // cannot be cast to the given class.
    target.tvYcglShenqingren = Utils.findRequiredViewAsType(source, R.id.tv_ycgl_shenqingren, "field 'tvYcglShenqingren'", TextView.class);
    target.tvYcglShenqingbumen = Utils.findRequiredViewAsType(source, R.id.tv_ycgl_shenqingbumen, "field 'tvYcglShenqingbumen'", TextView.class);
    target.tvYcglShenqingriqi = Utils.findRequiredViewAsType(source, R.id.tv_ycgl_shenqingriqi, "field 'tvYcglShenqingriqi'", TextView.class);
    target.rlYcglShenqingriqi = Utils.findRequiredViewAsType(source, R.id.rl_ycgl_shenqingriqi, "field 'rlYcglShenqingriqi'", RelativeLayout.class);
    target.edtYcglShenqingrenjiaose = Utils.findRequiredViewAsType(source, R.id.edt_ycgl_shenqingrenjiaose, "field 'edtYcglShenqingrenjiaose'", EditText.class);
    target.edtYcglShenqingrendianhua = Utils.findRequiredViewAsType(source, R.id.edt_ycgl_shenqingrendianhua, "field 'edtYcglShenqingrendianhua'", EditText.class);
    target.edtYcglYcglMudidi = Utils.findRequiredViewAsType(source, R.id.edt_ycgl_ycgl_mudidi, "field 'edtYcglYcglMudidi'", EditText.class);
    target.tvYcglKaishiriqi = Utils.findRequiredViewAsType(source, R.id.tv_ycgl_kaishiriqi, "field 'tvYcglKaishiriqi'", TextView.class);
    target.rlYcglKaishiriqi = Utils.findRequiredViewAsType(source, R.id.rl_ycgl_kaishiriqi, "field 'rlYcglKaishiriqi'", RelativeLayout.class);
    target.tvYcglJiezhiriqi = Utils.findRequiredViewAsType(source, R.id.tv_ycgl_jiezhiriqi, "field 'tvYcglJiezhiriqi'", TextView.class);
    target.rlYcglJiezhiriqi = Utils.findRequiredViewAsType(source, R.id.rl_ycgl_jiezhiriqi, "field 'rlYcglJiezhiriqi'", RelativeLayout.class);
    // Cast to TextView to match the field's declared type, even though the id begins with edt.
    target.edtYcglSuixingrenyuan = Utils.findRequiredViewAsType(source, R.id.edt_ycgl_suixingrenyuan, "field 'edtYcglSuixingrenyuan'", TextView.class);
    target.rlSuixingrenyuan = Utils.findRequiredViewAsType(source, R.id.rl_suixingrenyuan, "field 'rlSuixingrenyuan'", RelativeLayout.class);
    target.edtYcglYongcheshiyou = Utils.findRequiredViewAsType(source, R.id.edt_ycgl_yongcheshiyou, "field 'edtYcglYongcheshiyou'", EditText.class);
    target.ivYcglAddAccessory = Utils.findRequiredViewAsType(source, R.id.iv_ycgl_add_accessory, "field 'ivYcglAddAccessory'", ImageView.class);
    target.imageList = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'imageList'", RecyclerView.class);
    target.tvYcglComment = Utils.findRequiredViewAsType(source, R.id.tv_ycgl_comment, "field 'tvYcglComment'", TextView.class);
    target.tvYcglSave = Utils.findRequiredViewAsType(source, R.id.tv_ycgl_save, "field 'tvYcglSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call fails here instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvYcglShenqingren = null;
    target.tvYcglShenqingbumen = null;
    target.tvYcglShenqingriqi = null;
    target.rlYcglShenqingriqi = null;
    target.edtYcglShenqingrenjiaose = null;
    target.edtYcglShenqingrendianhua = null;
    target.edtYcglYcglMudidi = null;
    target.tvYcglKaishiriqi = null;
    target.rlYcglKaishiriqi = null;
    target.tvYcglJiezhiriqi = null;
    target.rlYcglJiezhiriqi = null;
    target.edtYcglSuixingrenyuan = null;
    target.rlSuixingrenyuan = null;
    target.edtYcglYongcheshiyou = null;
    target.ivYcglAddAccessory = null;
    target.imageList = null;
    target.tvYcglComment = null;
    target.tvYcglSave = null;

    // Clearing the target last is what makes the guard above trip on any later unbind call.
    this.target = null;
  }
}
