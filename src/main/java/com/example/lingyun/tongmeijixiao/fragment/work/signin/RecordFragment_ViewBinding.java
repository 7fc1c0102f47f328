/*
 * Binds RecordFragment's calendarView, rlCalendar and rcyRecord from the inflated view by id, and
 * clears them on unbind. Construction must come before unbind, and unbind may run only once: the
 * target is nulled at the end, and a second call throws IllegalStateException.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class RecordFragment_ViewBinding<T extends RecordFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RecordFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from source or the view has
    // another type.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarView.class);
    target.rlCalendar = Utils.findRequiredViewAsType(source, R.id.rl_calendar_layout, "field 'rlCalendar'", CalendarLayout.class);
    target.rcyRecord = Utils.findRequiredViewAsType(source, R.id.rcy_record, "field 'rcyRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the fragment's references to these views.
    target.calendarView = null;
    target.rlCalendar = null;
    target.rcyRecord = null;

    this.target = null;
  }
}
