/*
 * Connects the fragment's annotated view fields to views found by id in the inflated layout, and
 * clears them again later. The constructor assigns each field directly on the target, which works
 * because those fields are package-private in the same package. unbind reverses every assignment
 * and then drops the target.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class SignInFragment_ViewBinding<T extends SignInFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SignInFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // has another type, so binding fails for a layout that lacks any of these ids.
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tvCourseTime'", TextView.class);
    target.tvSiginInMessage = Utils.findRequiredViewAsType(source, R.id.tv_sigin_in_message, "field 'tvSiginInMessage'", TextView.class);
    target.tvSignInAllPopNum = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_all_pop_num, "field 'tvSignInAllPopNum'", TextView.class);
    target.tvSignInPopNum = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_pop_num, "field 'tvSignInPopNum'", TextView.class);
    target.ivSignInMessageMore = Utils.findRequiredViewAsType(source, R.id.iv_sign_in_message_more, "field 'ivSignInMessageMore'", ImageView.class);
    target.tvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    // vDivider is declared as a plain View, so it is looked up without a type cast.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.rlSignInMessage = Utils.findRequiredViewAsType(source, R.id.rl_sign_in_message, "field 'rlSignInMessage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of this method, this guard rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvClassName = null;
    target.tvCourseName = null;
    target.tvCourseTime = null;
    target.tvSiginInMessage = null;
    target.tvSignInAllPopNum = null;
    target.tvSignInPopNum = null;
    target.ivSignInMessageMore = null;
    target.tvSignIn = null;
    target.vDivider = null;
    target.rlSignInMessage = null;

    // Dropping the reference stops this binding from keeping the fragment alive.
    this.target = null;
  }
}
