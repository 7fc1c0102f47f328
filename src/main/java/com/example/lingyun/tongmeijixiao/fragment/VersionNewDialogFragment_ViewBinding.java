/*
 * Binds VersionNewDialogFragment's three view fields by id under the dialog root and clears them
 * on unbind. The constructor throws if any view is missing or of another type, and unbind throws
 * if the target has already been cleared.
 */
package com.example.lingyun.tongmeijixiao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class VersionNewDialogFragment_ViewBinding<T extends VersionNewDialogFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VersionNewDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.context = Utils.findRequiredViewAsType(source, R.id.context, "field 'context'", TextView.class);
    target.rlVersionDelete = Utils.findRequiredViewAsType(source, R.id.rl_version_delete, "field 'rlVersionDelete'", RelativeLayout.class);
    target.btnTrue = Utils.findRequiredViewAsType(source, R.id.btn_true, "field 'btnTrue'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.context = null;
    target.rlVersionDelete = null;
    target.btnTrue = null;

    // Dropping the fragment reference releases it and makes any later unbind fail the null check
    // above.
    this.target = null;
  }
}
