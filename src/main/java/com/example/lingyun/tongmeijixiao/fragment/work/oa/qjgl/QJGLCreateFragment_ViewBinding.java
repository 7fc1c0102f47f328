/*
 * Attaches the views of a QJGLCreateFragment's inflated layout to that fragment's fields, and
 * detaches them again, in the shape Butter Knife's Unbinder expects. The constructor looks up each
 * required view by resource id in the given source view and assigns it to the matching field on
 * the target. unbind later sets those same fields to null. The target reference is the only state:
 * it is held from construction until unbind, and it is what makes a second unbind fail.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.oa.qjgl;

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

public class QJGLCreateFragment_ViewBinding<T extends QJGLCreateFragment> implements Unbinder {
    /**
     * The fragment whose fields are filled. It is kept so unbind can reach the same instance, and
     * it is set to null once unbind has run.
     */
    protected T target;

    /**
     * Must run on the UI thread, with source being the root of the fragment's layout. Each lookup
     * throws, naming the quoted field, if the id is missing from that layout or the view is not of
     * the given class. So a layout edit that drops or retypes one of these views breaks binding at
     * once instead of leaving a null field.
     */
    @UiThread
    public QJGLCreateFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.tvQjglShenqingren = Utils.findRequiredViewAsType(source, R.id.tv_qjgl_shenqingren, "field 'tvQjglShenqingren'", TextView.class);
        target.tvQjglShenqingbumen = Utils.findRequiredViewAsType(source, R.id.tv_qjgl_shenqingbumen, "field 'tvQjglShenqingbumen'", TextView.class);
        target.tvQjglQingjialeixing = Utils.findRequiredViewAsType(source, R.id.tv_qjgl_qingjialeixing, "field 'tvQjglQingjialeixing'", TextView.class);
        target.rlQjglQingjialeixing = Utils.findRequiredViewAsType(source, R.id.rl_qjgl_qingjialeixing, "field 'rlQjglQingjialeixing'", RelativeLayout.class);
        target.tvQjglShengyuqingjiatianshu = Utils.findRequiredViewAsType(source, R.id.tv_qjgl_shengyuqingjiatianshu, "field 'tvQjglShengyuqingjiatianshu'", TextView.class);
        target.tvQjglKaishiriqi = Utils.findRequiredViewAsType(source, R.id.tv_qjgl_kaishiriqi, "field 'tvQjglKaishiriqi'", TextView.class);
        target.rlQjglKaishiriqi = Utils.findRequiredViewAsType(source, R.id.rl_qjgl_kaishiriqi, "field 'rlQjglKaishiriqi'", RelativeLayout.class);
        target.tvQjglJiezhiriqi = Utils.findRequiredViewAsType(source, R.id.tv_qjgl_jiezhiriqi, "field 'tvQjglJiezhiriqi'", TextView.class);
        target.rlQjglJiezhiriqi = Utils.findRequiredViewAsType(source, R.id.rl_qjgl_jiezhiriqi, "field 'rlQjglJiezhiriqi'", RelativeLayout.class);
        target.edtQjglQingjiatianshu = Utils.findRequiredViewAsType(source, R.id.edt_qjgl_qingjiatianshu, "field 'edtQjglQingjiatianshu'", EditText.class);
        target.edtQjglKechenganpai = Utils.findRequiredViewAsType(source, R.id.edt_qjgl_kechenganpai, "field 'edtQjglKechenganpai'", EditText.class);
        target.edtQjglQingjiashiyou = Utils.findRequiredViewAsType(source, R.id.edt_qjgl_qingjiashiyou, "field 'edtQjglQingjiashiyou'", EditText.class);
        target.ivQjglAddAccessory = Utils.findRequiredViewAsType(source, R.id.iv_qjgl_add_accessory, "field 'ivQjglAddAccessory'", ImageView.class);
        target.imageList = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'imageList'", RecyclerView.class);
        target.tvQjglComment = Utils.findRequiredViewAsType(source, R.id.tv_qjgl_comment, "field 'tvQjglComment'", TextView.class);
        target.tvQjglSave = Utils.findRequiredViewAsType(source, R.id.tv_qjgl_save, "field 'tvQjglSave'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because the last step below nulls target. For example, a
        // fragment that unbinds in onDestroyView and again somewhere else would crash on the
        // second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvQjglShenqingren = null;
        target.tvQjglShenqingbumen = null;
        target.tvQjglQingjialeixing = null;
        target.rlQjglQingjialeixing = null;
        target.tvQjglShengyuqingjiatianshu = null;
        target.tvQjglKaishiriqi = null;
        target.rlQjglKaishiriqi = null;
        target.tvQjglJiezhiriqi = null;
        target.rlQjglJiezhiriqi = null;
        target.edtQjglQingjiatianshu = null;
        target.edtQjglKechenganpai = null;
        target.edtQjglQingjiashiyou = null;
        target.ivQjglAddAccessory = null;
        target.imageList = null;
        target.tvQjglComment = null;
        target.tvQjglSave = null;

        // Cleared after the fields, so the guard above only trips once every reference has been
        // dropped.
        this.target = null;
    }
}
