/*
 * Connects the four view fields of a QJGLSelectTypeDialogFragment to the views with matching ids
 * under a root view, and clears them on unbind. A second unbind is rejected by an exception.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.oa.qjgl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class QJGLSelectTypeDialogFragment_ViewBinding<T extends QJGLSelectTypeDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws IllegalStateException naming the field if the id is missing from source or
   * the view has another class.
   */
  @UiThread
  public QJGLSelectTypeDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rcySelectCommon = Utils.findRequiredViewAsType(source, R.id.rcy_select_common, "field 'rcySelectCommon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Null target means unbind already ran. The check makes a repeated call throw.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCancel = null;
    target.tvSure = null;
    target.title = null;
    target.rcySelectCommon = null;

    // Dropped after the fields are cleared so this binder no longer holds the fragment.
    this.target = null;
  }
}
