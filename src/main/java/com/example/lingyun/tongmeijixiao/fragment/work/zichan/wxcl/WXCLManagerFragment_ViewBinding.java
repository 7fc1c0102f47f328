/*
 * Connects WXCLManagerFragment's nine @BindView fields to views found in the inflated layout and
 * later disconnects them. The constructor looks up each id in source with findRequiredViewAsType,
 * which throws when a view is missing or of a different class, and unbind sets the same fields and
 * the stored target to null. Once unbound the object cannot be reused: a second unbind throws
 * IllegalStateException.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.wxcl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class WXCLManagerFragment_ViewBinding<T extends WXCLManagerFragment> implements Unbinder {
    /**
     * Kept only for unbind; it is null after the first unbind, which is how a repeated call is
     * detected.
     */
    protected T target;

    @UiThread
    public WXCLManagerFragment_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name is used in the error message when this lookup fails.
        target.tvWxclWeixiuleixing = Utils.findRequiredViewAsType(source, R.id.tv_wxcl_weixiuleixing, "field 'tvWxclWeixiuleixing'", TextView.class);
        target.rlWxclWeixiuleixing = Utils.findRequiredViewAsType(source, R.id.rl_wxcl_weixiuleixing, "field 'rlWxclWeixiuleixing'", RelativeLayout.class);
        target.tvWxclShenbaoriqi = Utils.findRequiredViewAsType(source, R.id.tv_wxcl_shenbaoriqi, "field 'tvWxclShenbaoriqi'", TextView.class);
        target.rlWxclShenbaoriqi = Utils.findRequiredViewAsType(source, R.id.rl_wxcl_shenbaoriqi, "field 'rlWxclShenbaoriqi'", RelativeLayout.class);
        target.tvWxclWanchengriqi = Utils.findRequiredViewAsType(source, R.id.tv_wxcl_wanchengriqi, "field 'tvWxclWanchengriqi'", TextView.class);
        target.rlWxclWanchengriqi = Utils.findRequiredViewAsType(source, R.id.rl_wxcl_wanchengriqi, "field 'rlWxclWanchengriqi'", RelativeLayout.class);
        target.edtWxclShenbaoren = Utils.findRequiredViewAsType(source, R.id.edt_wxcl_shenbaoren, "field 'edtWxclShenbaoren'", EditText.class);
        target.edtWxclChuliren = Utils.findRequiredViewAsType(source, R.id.edt_wxcl_chuliren, "field 'edtWxclChuliren'", EditText.class);
        target.tvWxclComment = Utils.findRequiredViewAsType(source, R.id.tv_wxcl_comment, "field 'tvWxclComment'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvWxclWeixiuleixing = null;
        target.rlWxclWeixiuleixing = null;
        target.tvWxclShenbaoriqi = null;
        target.rlWxclShenbaoriqi = null;
        target.tvWxclWanchengriqi = null;
        target.rlWxclWanchengriqi = null;
        target.edtWxclShenbaoren = null;
        target.edtWxclChuliren = null;
        target.tvWxclComment = null;

        // Clearing target last makes any later unbind call fail the null check above.
        this.target = null;
    }
}
