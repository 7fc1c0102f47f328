/*
 * Holds the view bindings for a SearchActivity: the constructor looks up four views by id in the
 * given source view and assigns them to the target's fields, and unbind() later sets those fields
 * and the stored target back to null. Each lookup is required and typed, so a missing view or a
 * wrong view class fails when the binding is created.
 */
package com.example.lingyun.tongmeijixiao.activity.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.searchViewWork = Utils.findRequiredViewAsType(source, R.id.search_view_work, "field 'searchViewWork'", SearchView.class);
    target.lvWorkSelectUserList = Utils.findRequiredViewAsType(source, R.id.lv_work_select_user_list, "field 'lvWorkSelectUserList'", ListView.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding is allowed only once, because target is set to null at the end; a second call ends
    // up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.searchViewWork = null;
    target.lvWorkSelectUserList = null;
    target.relHead = null;

    this.target = null;
  }
}
