/*
 * Binds SignInStudentsMessageActivity's back icon, tab bar and pager to views in the source
 * layout, throwing at construction with the field name if any id is missing or of another type.
 * unbind nulls the three fields and the target, so calling it twice throws IllegalStateException.
 */
package com.example.lingyun.tongmeijixiao.activity.work.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class SignInStudentsMessageActivity_ViewBinding<T extends SignInStudentsMessageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SignInStudentsMessageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.StudentSignInTabLayout = Utils.findRequiredViewAsType(source, R.id.Student_SignIn_TabLayout, "field 'StudentSignInTabLayout'", TabLayout.class);
    target.StudentSignInViewPager = Utils.findRequiredViewAsType(source, R.id.Student_SignIn_ViewPager, "field 'StudentSignInViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks an earlier unbind; subclasses must call super.unbind(), as @CallSuper
    // requires.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.StudentSignInTabLayout = null;
    target.StudentSignInViewPager = null;

    this.target = null;
  }
}
