/*
 * ButterKnife binding for WXSBCreateFragment. The constructor looks up the thirteen form views by
 * id in the inflated layout and assigns each to the matching fragment field. unbind sets the same
 * thirteen fields back to null and releases the target. WXSBCreateFragment.onCreateView creates it
 * through ButterKnife.bind, and onDestroyView calls unbind.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.wxsb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

/**
 * The bound type is generic, so a subclass of WXSBCreateFragment can use the same binder.
 */
public class WXSBCreateFragment_ViewBinding<T extends WXSBCreateFragment> implements Unbinder {
    protected T target;

    @UiThread
    public WXSBCreateFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not
        // the requested class; the quoted field name appears in that error.
        target.tvWxsbZichanbianhao = Utils.findRequiredViewAsType(source, R.id.tv_wxsb_zichanbianhao, "field 'tvWxsbZichanbianhao'", TextView.class);
        // The asset number and description fields are bound as EditText because their text is read
        // back; the others are bound as TextView and only display values.
        target.edtWxsbZichanbianhao = Utils.findRequiredViewAsType(source, R.id.edt_wxsb_zichanbianhao, "field 'edtWxsbZichanbianhao'", EditText.class);
        target.edtWxsbZichanmingcheng = Utils.findRequiredViewAsType(source, R.id.edt_wxsb_zichanmingcheng, "field 'edtWxsbZichanmingcheng'", TextView.class);
        target.edtWxsbGuigexinghao = Utils.findRequiredViewAsType(source, R.id.edt_wxsb_guigexinghao, "field 'edtWxsbGuigexinghao'", TextView.class);
        target.edtWxsbShuliang = Utils.findRequiredViewAsType(source, R.id.edt_wxsb_shuliang, "field 'edtWxsbShuliang'", TextView.class);
        target.edtWxsbYuanzhi = Utils.findRequiredViewAsType(source, R.id.edt_wxsb_yuanzhi, "field 'edtWxsbYuanzhi'", TextView.class);
        target.tvWxsbShiyongbumen = Utils.findRequiredViewAsType(source, R.id.tv_wxsb_shiyongbumen, "field 'tvWxsbShiyongbumen'", TextView.class);
        target.tvWxsbShiyongren = Utils.findRequiredViewAsType(source, R.id.tv_wxsb_shiyongren, "field 'tvWxsbShiyongren'", TextView.class);
        target.edtWxsbLingyongriqi = Utils.findRequiredViewAsType(source, R.id.edt_wxsb_lingyongriqi, "field 'edtWxsbLingyongriqi'", TextView.class);
        target.edtWxsbGoururiqi = Utils.findRequiredViewAsType(source, R.id.edt_wxsb_goururiqi, "field 'edtWxsbGoururiqi'", TextView.class);
        target.edtWxsbBaoxiuneirong = Utils.findRequiredViewAsType(source, R.id.edt_wxsb_baoxiuneirong, "field 'edtWxsbBaoxiuneirong'", EditText.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_creat_comment, "field 'tvComment'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_creat_save, "field 'tvSave'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvWxsbZichanbianhao = null;
        target.edtWxsbZichanbianhao = null;
        target.edtWxsbZichanmingcheng = null;
        target.edtWxsbGuigexinghao = null;
        target.edtWxsbShuliang = null;
        target.edtWxsbYuanzhi = null;
        target.tvWxsbShiyongbumen = null;
        target.tvWxsbShiyongren = null;
        target.edtWxsbLingyongriqi = null;
        target.edtWxsbGoururiqi = null;
        target.edtWxsbBaoxiuneirong = null;
        target.tvComment = null;
        target.tvSave = null;

        // Clearing target stops the binder from holding the fragment after unbind.
        this.target = null;
    }
}
