/*
 * Assigns SelfCloudDiskFragment's three view fields from the inflated layout by id, and sets them
 * back to null on unbind.
 */
package com.example.lingyun.tongmeijixiao.fragment.gryp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class SelfCloudDiskFragment_ViewBinding<T extends SelfCloudDiskFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SelfCloudDiskFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // contain all three views.
    target.emptyContent = Utils.findRequiredViewAsType(source, R.id.empty_content, "field 'emptyContent'", TextView.class);
    target.loadFail = Utils.findRequiredViewAsType(source, R.id.load_fail, "field 'loadFail'", TextView.class);
    target.rcySelfCloudDisk = Utils.findRequiredViewAsType(source, R.id.rcy_self_cloud_disk, "field 'rcySelfCloudDisk'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is cleared after the first; the fragment calls unbind
    // once in onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptyContent = null;
    target.loadFail = null;
    target.rcySelfCloudDisk = null;

    this.target = null;
  }
}
