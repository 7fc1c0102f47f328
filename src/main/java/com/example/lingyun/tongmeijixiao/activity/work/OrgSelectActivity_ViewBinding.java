/*
 * Fills the three view fields of OrgSelectActivity by id from a root view and clears them in
 * unbind, which may run only once.
 */
package com.example.lingyun.tongmeijixiao.activity.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class OrgSelectActivity_ViewBinding<T extends OrgSelectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrgSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife puts the quoted field name in the error it raises when the id is missing from
    // the layout or the view has another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.lvOrgSelect = Utils.findRequiredViewAsType(source, R.id.lv_org_select, "field 'lvOrgSelect'", ListView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.lvOrgSelect = null;
    target.tvNoData = null;

    // Clearing target is what makes a second unbind throw IllegalStateException.
    this.target = null;
  }
}
