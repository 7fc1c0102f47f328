/*
 * Connects the views of a PersonalCloudDiskDataActivity layout to that activity's fields, and
 * disconnects them again. The constructor looks up each required view in source by its id and
 * casts it to the field's type. unbind then nulls every field and drops the target. The two calls
 * must come in that order, and a second unbind throws IllegalStateException.
 */
package com.example.lingyun.tongmeijixiao.activity.work.gryp;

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

public class PersonalCloudDiskDataActivity_ViewBinding<T extends PersonalCloudDiskDataActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It stays set until unbind, and null afterwards means the
   * bindings are already cleared.
   */
  protected T target;

  @UiThread
  public PersonalCloudDiskDataActivity_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails with an exception that quotes the description
    // string when the id is absent from source or the view is not of the given class. One missing
    // view therefore stops the whole binding.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.emptyContent = Utils.findRequiredViewAsType(source, R.id.empty_content, "field 'emptyContent'", TextView.class);
    target.loadFail = Utils.findRequiredViewAsType(source, R.id.load_fail, "field 'loadFail'", TextView.class);
    target.rcyCloudDisk = Utils.findRequiredViewAsType(source, R.id.rcy_cloud_disk, "field 'rcyCloudDisk'", RecyclerView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.rcySelfCloudDisk = Utils.findRequiredViewAsType(source, R.id.rcy_self_cloud_disk, "field 'rcySelfCloudDisk'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.rlSearchBg = Utils.findRequiredViewAsType(source, R.id.rl_search_bg, "field 'rlSearchBg'", RelativeLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.ivSearch = null;
    target.ivAdd = null;
    target.tvTitile = null;
    target.emptyContent = null;
    target.loadFail = null;
    target.rcyCloudDisk = null;
    target.tvBack = null;
    target.edtSearch = null;
    target.rcySelfCloudDisk = null;
    target.tvNoData = null;
    target.rlNoData = null;
    target.rlSearchBg = null;
    target.rlSearch = null;

    // Dropping the reference both releases the activity and arms the guard above for any later
    // unbind call.
    this.target = null;
  }
}
