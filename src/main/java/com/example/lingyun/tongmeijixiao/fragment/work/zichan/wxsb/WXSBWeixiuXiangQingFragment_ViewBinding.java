/*
 * Connects the thirteen TextView fields of WXSBWeixiuXiangQingFragment to views in a given root
 * and later clears them. The constructor looks up each id with Utils.findRequiredViewAsType, which
 * throws when a view is absent or of another type; the quoted field name is used only in that
 * message. unbind sets every field back to null and then drops the target, so a second unbind
 * throws IllegalStateException. The fragment's own fields and this class must list the same views,
 * or a field stays unset.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.wxsb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class WXSBWeixiuXiangQingFragment_ViewBinding<T extends WXSBWeixiuXiangQingFragment>
        implements Unbinder {
    /**
     * Kept so that unbind can reach the fields; null means the bindings are already cleared.
     */
    protected T target;

    /**
     * Touches views, so it must be constructed on the main thread.
     */
    @UiThread
    public WXSBWeixiuXiangQingFragment_ViewBinding(T target, View source) {
        this.target = target;

        // A layout without R.id.tv_wxsb_shenqingren, or with a non-TextView under that id, makes
        // this line throw and the binding fails.
        target.tvWxsbShenqingren = Utils
                .findRequiredViewAsType(source, R.id.tv_wxsb_shenqingren, "field 'tvWxsbShenqingren'",
                        TextView.class);
        target.tvWxsbBaoxiuleixing = Utils
                .findRequiredViewAsType(source, R.id.tv_wxsb_baoxiuleixing,
                        "field 'tvWxsbBaoxiuleixing'", TextView.class);
        target.tvwxsbZichanbianhao = Utils
                .findRequiredViewAsType(source, R.id.tv_wxsb_zichanbianhao,
                        "field 'tvwxsbZichanbianhao'", TextView.class);
        target.tvwxsbZichanmingcheng = Utils
                .findRequiredViewAsType(source, R.id.tv_wxsb_zichanmingcheng,
                        "field 'tvwxsbZichanmingcheng'", TextView.class);
        target.tvwxsbGuigexinghao = Utils
                .findRequiredViewAsType(source, R.id.tv_wxsb_guigexinghao,
                        "field 'tvwxsbGuigexinghao'", TextView.class);
        target.tvwxsbShuliang = Utils.findRequiredViewAsType(source, R.id.tv_wxsb_shuliang, "field 'tvwxsbShuliang'", TextView.class);
        target.tvwxsbYuanzhi = Utils.findRequiredViewAsType(source, R.id.tv_wxsb_yuanzhi, "field 'tvwxsbYuanzhi'", TextView.class);
        target.tvwxsbShiyongbumen = Utils.findRequiredViewAsType(source, R.id.tv_wxsb_shiyongbumen, "field 'tvwxsbShiyongbumen'", TextView.class);
        target.tvwxsbShiyongren = Utils.findRequiredViewAsType(source, R.id.tv_wxsb_shiyongren, "field 'tvwxsbShiyongren'", TextView.class);
        target.tvwxsbLingyongriqi = Utils.findRequiredViewAsType(source, R.id.tv_wxsb_lingyongriqi, "field 'tvwxsbLingyongriqi'", TextView.class);
        target.tvwxsbGoururiqi = Utils.findRequiredViewAsType(source, R.id.tv_wxsb_goururiqi, "field 'tvwxsbGoururiqi'", TextView.class);
        target.tvWxsbBaoxiuneirong = Utils.findRequiredViewAsType(source, R.id.tv_wxsb_baoxiuneirong, "field 'tvWxsbBaoxiuneirong'", TextView.class);
        // The fragment sets a click listener on this field in setListener, so the lookup has to
        // succeed before onViewCreated runs.
        target.tvStartProcess = Utils.findRequiredViewAsType(source, R.id.tv_start_process, "field 'tvStartProcess'", TextView.class);
    }

    /**
     * Subclasses that override unbind must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second call, which would otherwise null the fields of a target that is
        // no longer held.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvWxsbShenqingren = null;
        target.tvWxsbBaoxiuleixing = null;
        target.tvwxsbZichanbianhao = null;
        target.tvwxsbZichanmingcheng = null;
        target.tvwxsbGuigexinghao = null;
        target.tvwxsbShuliang = null;
        target.tvwxsbYuanzhi = null;
        target.tvwxsbShiyongbumen = null;
        target.tvwxsbShiyongren = null;
        target.tvwxsbLingyongriqi = null;
        target.tvwxsbGoururiqi = null;
        target.tvWxsbBaoxiuneirong = null;
        target.tvStartProcess = null;

        // Clearing target last is what makes the guard above trip on any later call.
        this.target = null;
    }
}
