/*
 * Binds the student list and the no-data label of StudentUnSignFragment's layout when constructed
 * and nulls both in unbind. The fragment binds in onCreateView and unbinds in onDestroyView, and
 * each binder can be unbound only once.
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

public class StudentUnSignFragment_ViewBinding<T extends StudentUnSignFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StudentUnSignFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is not found in source or the view found has another
    // type.
    target.lvStudentUnsign = Utils.findRequiredViewAsType(source, R.id.lv_student_unsign, "field 'lvStudentUnsign'", ListView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvStudentUnsign = null;
    target.tvNoData = null;

    this.target = null;
  }
}
