/*
 * Binds the student list and the no-data label of StudentSignedFragment's layout when constructed
 * and clears both in unbind, which may run only once per binder.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class StudentSignedFragment_ViewBinding<T extends StudentSignedFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StudentSignedFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from source or the view has a
    // different type.
    target.lvStudentSigned = Utils.findRequiredViewAsType(source, R.id.lv_student_signed, "field 'lvStudentSigned'", ListView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvStudentSigned = null;
    target.tvNoData = null;

    this.target = null;
  }
}
