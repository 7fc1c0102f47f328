/*
 * Attaches the back arrow, the title and the timetable RecyclerView of the CourseTableActivity
 * layout to that activity's fields, and clears them again in unbind. The fields are only valid
 * between those two calls.
 */
package com.example.lingyun.tongmeijixiao.activity.work.jwxt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class CourseTableActivity_ViewBinding<T extends CourseTableActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CourseTableActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.rcyCourseTable = Utils.findRequiredViewAsType(source, R.id.rcy_course_table, "field 'rcyCourseTable'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws instead of releasing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.tvCourseTitle = null;
    target.rcyCourseTable = null;

    this.target = null;
  }
}
