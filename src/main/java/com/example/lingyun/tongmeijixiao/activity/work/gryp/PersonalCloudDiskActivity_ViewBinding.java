/*
 * Connects the activity's view fields to the views of a layout: the constructor finds each one by
 * id in the source view and assigns it, and unbind sets every field back to null. The binding
 * holds the target only until unbind, which can succeed just once.
 */
package com.example.lingyun.tongmeijixiao.activity.work.gryp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

/**
 * T lets the same binding fill any subclass of the activity, since it only touches fields declared
 * there.
 */
public class PersonalCloudDiskActivity_ViewBinding<T extends PersonalCloudDiskActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PersonalCloudDiskActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view is not
    // of the given class, naming the quoted field in the message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.rbSelfCloudDisk = Utils.findRequiredViewAsType(source, R.id.rb_self_cloud_disk, "field 'rbSelfCloudDisk'", RadioButton.class);
    // The two dividers are held as plain View, so they are found without a type cast.
    target.vSelfCloudDiskDivider = Utils.findRequiredView(source, R.id.v_self_cloud_disk_divider, "field 'vSelfCloudDiskDivider'");
    target.rbCommentCloudDisk = Utils.findRequiredViewAsType(source, R.id.rb_comment_cloud_disk, "field 'rbCommentCloudDisk'", RadioButton.class);
    target.vCommentCloudDiskDivider = Utils.findRequiredView(source, R.id.v_comment_cloud_disk_divider, "field 'vCommentCloudDiskDivider'");
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.rcySelfCloudDisk = Utils.findRequiredViewAsType(source, R.id.rcy_self_cloud_disk, "field 'rcySelfCloudDisk'", RecyclerView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.rlSearchBg = Utils.findRequiredViewAsType(source, R.id.rl_search_bg, "field 'rlSearchBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.ivSearch = null;
    target.ivAdd = null;
    target.rbSelfCloudDisk = null;
    target.vSelfCloudDiskDivider = null;
    target.rbCommentCloudDisk = null;
    target.vCommentCloudDiskDivider = null;
    target.tvBack = null;
    target.edtSearch = null;
    target.rcySelfCloudDisk = null;
    target.rlSearch = null;
    target.tvNoData = null;
    target.rlNoData = null;
    target.rlSearchBg = null;

    // Dropping the reference releases the activity and marks the binding as unbound.
    this.target = null;
  }
}
