/*
 * Assigns the dialog's four TextViews into the fragment's package-private fields by id, and clears
 * them on unbind. findRequiredViewAsType fails with an exception naming the field if a view is
 * missing or of another type.
 */
package com.example.lingyun.tongmeijixiao.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class CleanAllDialogFragment_ViewBinding<T extends CleanAllDialogFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CleanAllDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.context = Utils.findRequiredViewAsType(source, R.id.context, "field 'context'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.context = null;
    target.tvCancel = null;
    target.tvSure = null;


    this.target = null;
  }
}
