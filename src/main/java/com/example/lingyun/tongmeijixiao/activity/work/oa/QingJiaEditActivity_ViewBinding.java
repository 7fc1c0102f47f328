/*
 * Wires the leave-edit screen's views into its activity and releases them again. The constructor
 * looks up each of sixteen views in the given root by resource id, checks its type and stores it
 * in the matching package-visible field of the target. unbind then nulls the same fields and drops
 * the target. The source view must already contain every one of these ids, or construction fails,
 * and unbind may succeed only once per binding.
 */
package com.example.lingyun.tongmeijixiao.activity.work.oa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.common.view.ListViewNoScroll;

public class QingJiaEditActivity_ViewBinding<T extends QingJiaEditActivity> implements Unbinder {
    /**
     * Held only until unbind; a null value marks the binding as already cleared.
     */
    protected T target;

    @UiThread
    public QingJiaEditActivity_ViewBinding(T target, View source) {
        // Each lookup below throws IllegalStateException if the id is absent from source or the
        // view is of another class; the quoted text names the field in that message.
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
        target.tvQjglQingjialeixing = Utils.findRequiredViewAsType(source, R.id.tv_qjgl_qingjialeixing, "field 'tvQjglQingjialeixing'", TextView.class);
        target.rlQjglQingjialeixing = Utils.findRequiredViewAsType(source, R.id.rl_qjgl_qingjialeixing, "field 'rlQjglQingjialeixing'", RelativeLayout.class);
        target.tvQjglKaishiriqi = Utils.findRequiredViewAsType(source, R.id.tv_qjgl_kaishiriqi, "field 'tvQjglKaishiriqi'", TextView.class);
        target.rlQjglKaishiriqi = Utils.findRequiredViewAsType(source, R.id.rl_qjgl_kaishiriqi, "field 'rlQjglKaishiriqi'", RelativeLayout.class);
        target.tvQjglJiezhiriqi = Utils.findRequiredViewAsType(source, R.id.tv_qjgl_jiezhiriqi, "field 'tvQjglJiezhiriqi'", TextView.class);
        target.rlQjglJiezhiriqi = Utils.findRequiredViewAsType(source, R.id.rl_qjgl_jiezhiriqi, "field 'rlQjglJiezhiriqi'", RelativeLayout.class);
        target.edtQjglQingjiatianshu = Utils.findRequiredViewAsType(source, R.id.edt_qjgl_qingjiatianshu, "field 'edtQjglQingjiatianshu'", EditText.class);
        target.edtQjglKechenganpai = Utils.findRequiredViewAsType(source, R.id.edt_qjgl_kechenganpai, "field 'edtQjglKechenganpai'", EditText.class);
        target.edtQjglQingjiashiyou = Utils.findRequiredViewAsType(source, R.id.edt_qjgl_qingjiashiyou, "field 'edtQjglQingjiashiyou'", EditText.class);
        target.imageList = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'imageList'", RecyclerView.class);
        target.ivQjglAddAccessory = Utils.findRequiredViewAsType(source, R.id.iv_qjgl_add_accessory, "field 'ivQjglAddAccessory'", ImageView.class);
        // The field tvCgglSave is filled from the view with id tv_creat_save; the id, not the
        // field name, decides which view is bound.
        target.tvCgglSave = Utils.findRequiredViewAsType(source, R.id.tv_creat_save, "field 'tvCgglSave'", TextView.class);
        // The accessory list is looked up as ListViewNoScroll, so the layout must declare that
        // class or a subclass at this id.
        target.rlAccessoryInformation = Utils.findRequiredViewAsType(source, R.id.rl_accessory_information, "field 'rlAccessoryInformation'", ListViewNoScroll.class);
        target.tvStartProcess = Utils.findRequiredViewAsType(source, R.id.tv_start_process, "field 'tvStartProcess'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws here rather than silently doing nothing, since the first call
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back = null;
        target.relHead = null;
        target.tvQjglQingjialeixing = null;
        target.rlQjglQingjialeixing = null;
        target.tvQjglKaishiriqi = null;
        target.rlQjglKaishiriqi = null;
        target.tvQjglJiezhiriqi = null;
        target.rlQjglJiezhiriqi = null;
        target.edtQjglQingjiatianshu = null;
        target.edtQjglKechenganpai = null;
        target.edtQjglQingjiashiyou = null;
        target.imageList = null;
        target.ivQjglAddAccessory = null;
        target.tvCgglSave = null;
        target.rlAccessoryInformation = null;
        target.tvStartProcess = null;

        // Cleared last so the check above catches any later call.
        this.target = null;
    }
}
