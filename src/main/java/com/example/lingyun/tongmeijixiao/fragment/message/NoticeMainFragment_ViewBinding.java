/*
 * Assigns the category ListView into the fragment's lvNoticeMain field by id, and nulls it on
 * unbind. A missing view or one of another type makes the lookup throw with the field name.
 */
package com.example.lingyun.tongmeijixiao.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class NoticeMainFragment_ViewBinding<T extends NoticeMainFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NoticeMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lvNoticeMain = Utils.findRequiredViewAsType(source, R.id.lv_notice_main, "field 'lvNoticeMain'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind clears target at the end, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvNoticeMain = null;


    this.target = null;
  }
}
