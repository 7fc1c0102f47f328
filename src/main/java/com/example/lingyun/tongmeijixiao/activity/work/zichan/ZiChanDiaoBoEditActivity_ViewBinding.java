/*
 * Connects the fifteen views of the ZiChanDiaoBoEditActivity layout to that activity's fields, and
 * later disconnects them. The constructor must run after the layout is inflated, since it looks up
 * every id inside source. unbind nulls the same fifteen fields and then the stored target, so
 * calling it twice throws.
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

public class ZiChanDiaoBoEditActivity_ViewBinding<T extends ZiChanDiaoBoEditActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value means the bindings were already
     * released.
     */
    protected T target;

    @UiThread
    public ZiChanDiaoBoEditActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has a
        // different class, naming the quoted field in the error.
        target.back = (ImageView) Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.relHead = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
        // The asset code view is bound as a TextView, matching the field's declared type in the
        // activity.
        target.edtZcdbZichanbianhao = (TextView) Utils.findRequiredViewAsType(source, R.id.edt_zcdb_zichanbianhao, "field 'edtZcdbZichanbianhao'", TextView.class);
        target.tvXcsbShenbaobumen = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_xcsb_shenbaobumen, "field 'tvXcsbShenbaobumen'", TextView.class);
        target.rlXcsbShenbaobumen = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.rl_xcsb_shenbaobumen, "field 'rlXcsbShenbaobumen'", RelativeLayout.class);
        target.edtZcbsDiaochubumen = (TextView) Utils.findRequiredViewAsType(source, R.id.edt_zcbs_diaochubumen, "field 'edtZcbsDiaochubumen'", TextView.class);
        target.edtZcbsZichanmingcheng = (TextView) Utils.findRequiredViewAsType(source, R.id.edt_zcbs_zichanmingcheng, "field 'edtZcbsZichanmingcheng'", TextView.class);
        target.edtZcbsGuigexinghao = (TextView) Utils.findRequiredViewAsType(source, R.id.edt_zcbs_guigexinghao, "field 'edtZcbsGuigexinghao'", TextView.class);
        target.edtZcbsShuliang = (TextView) Utils.findRequiredViewAsType(source, R.id.edt_zcbs_shuliang, "field 'edtZcbsShuliang'", TextView.class);
        target.edtZcbsYuanzhi = (TextView) Utils.findRequiredViewAsType(source, R.id.edt_zcbs_yuanzhi, "field 'edtZcbsYuanzhi'", TextView.class);
        target.edtZcbsLingyongriqi = (TextView) Utils.findRequiredViewAsType(source, R.id.edt_zcbs_lingyongriqi, "field 'edtZcbsLingyongriqi'", TextView.class);
        // Only the condition and reason views are bound as EditText, matching the two inputs the
        // activity reads for submission.
        target.edtZcdbZichanzhuangkuang = (EditText) Utils.findRequiredViewAsType(source, R.id.edt_zcdb_zichanzhuangkuang, "field 'edtZcdbZichanzhuangkuang'", EditText.class);
        target.edtZcdbDiaoboyuanying = (EditText) Utils.findRequiredViewAsType(source, R.id.edt_zcdb_diaoboyuanying, "field 'edtZcdbDiaoboyuanying'", EditText.class);
        target.tvCreatComment = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_creat_comment, "field 'tvCreatComment'", TextView.class);
        target.tvStartProcess = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_start_process, "field 'tvStartProcess'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind reaches this check with target already null and fails here instead of
        // nulling fields a second time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Every field set in the constructor is cleared here, so the activity keeps no references
        // to the layout's views.
        target.back = null;
        target.relHead = null;
        target.edtZcdbZichanbianhao = null;
        target.tvXcsbShenbaobumen = null;
        target.rlXcsbShenbaobumen = null;
        target.edtZcbsDiaochubumen = null;
        target.edtZcbsZichanmingcheng = null;
        target.edtZcbsGuigexinghao = null;
        target.edtZcbsShuliang = null;
        target.edtZcbsYuanzhi = null;
        target.edtZcbsLingyongriqi = null;
        target.edtZcdbZichanzhuangkuang = null;
        target.edtZcdbDiaoboyuanying = null;
        target.tvCreatComment = null;
        target.tvStartProcess = null;

        // Clearing target last leaves this binder unusable, which the null check above enforces.
        this.target = null;
    }
}
