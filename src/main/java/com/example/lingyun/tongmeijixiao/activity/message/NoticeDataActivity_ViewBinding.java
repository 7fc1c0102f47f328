/*
 * Looks up the back ImageView, title TextView and content FrameLayout of a NoticeDataActivity by
 * id inside a root view and writes them into its fields. unbind nulls the three fields and the
 * target, and throws IllegalStateException if called a second time.
 */
package com.example.lingyun.tongmeijixiao.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class NoticeDataActivity_ViewBinding<T extends NoticeDataActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NoticeDataActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is absent from
    // source or the view has another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.flNoticeContent = Utils.findRequiredViewAsType(source, R.id.fl_notice_content, "field 'flNoticeContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.tvTitleContent = null;
    target.flNoticeContent = null;

    this.target = null;
  }
}
