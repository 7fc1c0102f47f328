/*
 * Connects the @BindView fields of ZiChanHuiShouEditActivity to views in its layout, and
 * disconnects them again. The constructor looks up each id in source and casts it to the field's
 * type. unbind sets the same fourteen fields to null and then drops target, so a second unbind
 * throws IllegalStateException.
 */
package com.example.lingyun.tongmeijixiao.activity.work.zichan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class ZiChanHuiShouEditActivity_ViewBinding<T extends ZiChanHuiShouEditActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ZiChanHuiShouEditActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing from source or the view is not of
        // the given class, and the quoted field name appears in that error. The class given here
        // must match the field declaration; for example, edtZcbsZichanmingcheng is a TextView in
        // both places.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
        target.tvZchsZichanbianhao = Utils.findRequiredViewAsType(source, R.id.tv_zchs_zichanbianhao, "field 'tvZchsZichanbianhao'", TextView.class);
        target.edtZchsZichanbianhao = Utils.findRequiredViewAsType(source, R.id.edt_zchs_zichanbianhao, "field 'edtZchsZichanbianhao'", EditText.class);
        target.tvXcsbZichanyuanshubumen = Utils.findRequiredViewAsType(source, R.id.tv_xcsb_zichanyuanshubumen, "field 'tvXcsbZichanyuanshubumen'", TextView.class);
        target.edtZcbsZichanmingcheng = Utils.findRequiredViewAsType(source, R.id.edt_zcbs_zichanmingcheng, "field 'edtZcbsZichanmingcheng'", TextView.class);
        target.edtZcbsGuigexinghao = Utils.findRequiredViewAsType(source, R.id.edt_zcbs_guigexinghao, "field 'edtZcbsGuigexinghao'", TextView.class);
        target.edtZcbsShuliang = Utils.findRequiredViewAsType(source, R.id.edt_zcbs_shuliang, "field 'edtZcbsShuliang'", TextView.class);
        target.edtZcbsYuanzhi = Utils.findRequiredViewAsType(source, R.id.edt_zcbs_yuanzhi, "field 'edtZcbsYuanzhi'", TextView.class);
        target.edtZcbsLingyongriqi = Utils.findRequiredViewAsType(source, R.id.edt_zcbs_lingyongriqi, "field 'edtZcbsLingyongriqi'", TextView.class);
        target.edtZchsZichanzhuangkuang = Utils.findRequiredViewAsType(source, R.id.edt_zchs_zichanzhuangkuang, "field 'edtZchsZichanzhuangkuang'", EditText.class);
        target.edtZchsHuishouyuanyin = Utils.findRequiredViewAsType(source, R.id.edt_zchs_huishouyuanyin, "field 'edtZchsHuishouyuanyin'", EditText.class);
        target.tvCreatComment = Utils.findRequiredViewAsType(source, R.id.tv_creat_comment, "field 'tvCreatComment'", TextView.class);
        target.tvStartProcess = Utils.findRequiredViewAsType(source, R.id.tv_start_process, "field 'tvStartProcess'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copies target into a local so that the null check and the clearing work on one
        // reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields releases the views while the activity object may live on. Any use of
        // these fields after unbind fails.
        target.back = null;
        target.relHead = null;
        target.tvZchsZichanbianhao = null;
        target.edtZchsZichanbianhao = null;
        target.tvXcsbZichanyuanshubumen = null;
        target.edtZcbsZichanmingcheng = null;
        target.edtZcbsGuigexinghao = null;
        target.edtZcbsShuliang = null;
        target.edtZcbsYuanzhi = null;
        target.edtZcbsLingyongriqi = null;
        target.edtZchsZichanzhuangkuang = null;
        target.edtZchsHuishouyuanyin = null;
        target.tvCreatComment = null;
        target.tvStartProcess = null;

        // Clearing target marks this binding as used up, so the check above turns a repeated call
        // into an exception.
        this.target = null;
    }
}
