/*
 * Connects CGGLCreateFragment's @BindView fields to the views in its inflated layout and clears
 * them again. The constructor looks up each of the 14 ids in the source view, casts the view to
 * the field's type and assigns it to the target fragment; findRequiredViewAsType throws an
 * exception naming the field when a view is absent. unbind nulls every field and the target
 * reference, so it can run only once per binding.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.oa.cggl;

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

/**
 * Holds the fragment until unbind; the bound fields must not be private, because they are assigned
 * directly here.
 */
public class CGGLCreateFragment_ViewBinding<T extends CGGLCreateFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CGGLCreateFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text only names the field in the error raised when the id is missing or the view
    // has another type.
    target.tvCgglShenqingren = Utils.findRequiredViewAsType(source, R.id.tv_cggl_shenqingren, "field 'tvCgglShenqingren'", TextView.class);
    target.tvCgglShenqingbumen = Utils.findRequiredViewAsType(source, R.id.tv_cggl_shenqingbumen, "field 'tvCgglShenqingbumen'", TextView.class);
    target.rlCgglShenqingbumen = Utils.findRequiredViewAsType(source, R.id.rl_cggl_shenqingbumen, "field 'rlCgglShenqingbumen'", RelativeLayout.class);
    target.tvCgglShenqingriqi = Utils.findRequiredViewAsType(source, R.id.tv_cggl_shenqingriqi, "field 'tvCgglShenqingriqi'", TextView.class);
    target.rlCgglShenqingriqi = Utils.findRequiredViewAsType(source, R.id.rl_cggl_shenqingriqi, "field 'rlCgglShenqingriqi'", RelativeLayout.class);
    target.tvCgglCaigouleixing = Utils.findRequiredViewAsType(source, R.id.tv_cggl_caigouleixing, "field 'tvCgglCaigouleixing'", TextView.class);
    target.rlCgglCaigouleixing = Utils.findRequiredViewAsType(source, R.id.rl_cggl_caigouleixing, "field 'rlCgglCaigouleixing'", RelativeLayout.class);
    target.edtCgglCaigoujingfei = Utils.findRequiredViewAsType(source, R.id.edt_cggl_caigoujingfei, "field 'edtCgglCaigoujingfei'", EditText.class);
    target.edtCgglGouzhiyuanyin = Utils.findRequiredViewAsType(source, R.id.edt_cggl_gouzhiyuanyin, "field 'edtCgglGouzhiyuanyin'", EditText.class);
    target.llGouwumingxi = Utils.findRequiredViewAsType(source, R.id.ll_gouwumingxi, "field 'llGouwumingxi'", LinearLayout.class);
    target.ivCgglAddAccessory = Utils.findRequiredViewAsType(source, R.id.iv_cggl_add_accessory, "field 'ivCgglAddAccessory'", ImageView.class);
    target.imageList = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'imageList'", RecyclerView.class);
    target.tvCgglComment = Utils.findRequiredViewAsType(source, R.id.tv_creat_comment, "field 'tvCgglComment'", TextView.class);
    target.tvCgglSave = Utils.findRequiredViewAsType(source, R.id.tv_creat_save, "field 'tvCgglSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCgglShenqingren = null;
    target.tvCgglShenqingbumen = null;
    target.rlCgglShenqingbumen = null;
    target.tvCgglShenqingriqi = null;
    target.rlCgglShenqingriqi = null;
    target.tvCgglCaigouleixing = null;
    target.rlCgglCaigouleixing = null;
    target.edtCgglCaigoujingfei = null;
    target.edtCgglGouzhiyuanyin = null;
    target.llGouwumingxi = null;
    target.ivCgglAddAccessory = null;
    target.imageList = null;
    target.tvCgglComment = null;
    target.tvCgglSave = null;

    // Dropping the reference marks this binding as cleared.
    this.target = null;
  }
}
