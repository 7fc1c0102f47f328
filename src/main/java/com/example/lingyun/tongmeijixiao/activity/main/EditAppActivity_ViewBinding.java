/*
 * Looks up the edit-app screen's views in a root view and writes them into the activity's fields.
 * Unbind clears them again. All lookups happen in the constructor, so a missing id or a view of
 * the wrong class fails at bind time rather than at first use. Unbind nulls each field and then
 * the held activity, so a second call throws.
 */
package com.example.lingyun.tongmeijixiao.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class EditAppActivity_ViewBinding<T extends EditAppActivity> implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which marks this binding as spent.
     */
    protected T target;

    @UiThread
    public EditAppActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup puts the field name in its error text, so a layout without this id, or with
        // another view type under it, reports which field failed.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.tvEditAppSearch = Utils.findRequiredViewAsType(source, R.id.tv_edit_app_search, "field 'tvEditAppSearch'", TextView.class);
        target.tvMyAppEdit = Utils.findRequiredViewAsType(source, R.id.tv_my_app_edit, "field 'tvMyAppEdit'", TextView.class);
        target.gvMyApps = Utils.findRequiredViewAsType(source, R.id.gv_my_apps, "field 'gvMyApps'", GridView.class);
        target.rcyMyDeitLeftMenu = Utils.findRequiredViewAsType(source, R.id.rcy_my_deit_left_menu, "field 'rcyMyDeitLeftMenu'", RecyclerView.class);
        target.gvMyDeitRight = Utils.findRequiredViewAsType(source, R.id.gv_my_deit_right, "field 'gvMyDeitRight'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a double unbind: the first call nulls target, so any later call stops
        // here with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back = null;
        target.tvEditAppSearch = null;
        target.tvMyAppEdit = null;
        target.gvMyApps = null;
        target.rcyMyDeitLeftMenu = null;
        target.gvMyDeitRight = null;

        this.target = null;
    }
}
