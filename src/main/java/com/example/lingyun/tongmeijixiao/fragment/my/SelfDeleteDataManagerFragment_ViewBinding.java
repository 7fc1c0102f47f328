/*
 * Binds the three views of SelfDeleteDataManagerFragment and releases them again. The constructor
 * looks up each view by id in the inflated layout and assigns it to a fragment field, and unbind()
 * nulls those fields.
 */
package com.example.lingyun.tongmeijixiao.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class SelfDeleteDataManagerFragment_ViewBinding<T extends SelfDeleteDataManagerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SelfDeleteDataManagerFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type throws and names the
    // field.
    target.context = Utils.findRequiredViewAsType(source, R.id.context, "field 'context'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", Button.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind(), so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.context = null;
    target.tvCancel = null;
    target.tvSure = null;

    this.target = null;
  }
}
