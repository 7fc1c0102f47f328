/*
 * Binds the single ListView of StatisticsSelectClassFragment's layout when constructed and nulls
 * it in unbind, which may run only once.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class StatisticsSelectClassFragment_ViewBinding<T extends StatisticsSelectClassFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StatisticsSelectClassFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing from source or the view found is not a
    // ListView.
    target.lvSignInStatistics = Utils.findRequiredViewAsType(source, R.id.lv_sign_in_statistics, "field 'lvSignInStatistics'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvSignInStatistics = null;

    this.target = null;
  }
}
