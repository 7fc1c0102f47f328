/*
 * Binds the four views of the message screen, a back ImageView, a clean-all TextView, a TabLayout
 * and a ViewPager, into a MessageMainActivity's fields by id from a root view, and clears them
 * again in unbind. The constructor must run before the fields are used. unbind may run only once,
 * because a second call finds target null and throws.
 */
package com.example.lingyun.tongmeijixiao.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class MessageMainActivity_ViewBinding<T extends MessageMainActivity> implements Unbinder {
  /**
   * Held so that unbind can reach the same activity's fields; it is null once unbound.
   */
  protected T target;

  @UiThread
  public MessageMainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tvCleanAll = Utils.findRequiredViewAsType(source, R.id.tv_clean_all, "field 'tvCleanAll'", TextView.class);
    target.MessageTabLayout = Utils.findRequiredViewAsType(source, R.id.Message_TabLayout, "field 'MessageTabLayout'", TabLayout.class);
    target.MessageViewPager = Utils.findRequiredViewAsType(source, R.id.Message_ViewPager, "field 'MessageViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.tvCleanAll = null;
    target.MessageTabLayout = null;
    target.MessageViewPager = null;

    this.target = null;
  }
}
