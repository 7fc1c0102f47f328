/*
 * Connects each @BindView field of TiaoKeDaiKecreateActivity to its view in the inflated layout,
 * and clears those fields again on unbind. The constructor looks up every id under the given root
 * view; ButterKnife's required lookups throw if an id is missing or has the wrong type. unbind()
 * nulls the same sixteen fields and then the target, so a second call throws instead of clearing
 * again.
 */
package com.example.lingyun.tongmeijixiao.activity.work.jwxt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class TiaoKeDaiKecreateActivity_ViewBinding<T extends TiaoKeDaiKecreateActivity> implements Unbinder {
    /**
     * Non-null while bound. unbind() sets it to null to mark the bindings as cleared.
     */
    protected T target;

    @UiThread
    public TiaoKeDaiKecreateActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.tvTiaokeDaikeTitle = Utils.findRequiredViewAsType(source, R.id.tv_tiaoke_daike_title, "field 'tvTiaokeDaikeTitle'", TextView.class);
        target.tvTiaokeshijian = Utils.findRequiredViewAsType(source, R.id.tv_tiaokeshijian, "field 'tvTiaokeshijian'", TextView.class);
        target.rlTiaokeshijian = Utils.findRequiredViewAsType(source, R.id.rl_tiaokeshijian, "field 'rlTiaokeshijian'", RelativeLayout.class);
        target.tvLeftWeekName = Utils.findRequiredViewAsType(source, R.id.tv_left_week_name, "field 'tvLeftWeekName'", TextView.class);
        target.tvLeftCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_left_course_num, "field 'tvLeftCourseNum'", TextView.class);
        target.tvRightWeekName = Utils.findRequiredViewAsType(source, R.id.tv_right_week_name, "field 'tvRightWeekName'", TextView.class);
        target.tvRightCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_right_course_num, "field 'tvRightCourseNum'", TextView.class);
        target.tvTkdkGenghuanjiaoshi = Utils.findRequiredViewAsType(source, R.id.tv_tkdk_genghuanjiaoshi, "field 'tvTkdkGenghuanjiaoshi'", TextView.class);
        target.rlTkdkGenghuanjiaoshi = Utils.findRequiredViewAsType(source, R.id.rl_tkdk_genghuanjiaoshi, "field 'rlTkdkGenghuanjiaoshi'", RelativeLayout.class);
        // The divider uses findRequiredView with no type cast, because the field is declared as a
        // plain View.
        target.vDaikeDivider = Utils.findRequiredView(source, R.id.v_daike_divider, "field 'vDaikeDivider'");
        target.tvTkdkDaikelaoshi = Utils.findRequiredViewAsType(source, R.id.tv_tkdk_daikelaoshi, "field 'tvTkdkDaikelaoshi'", TextView.class);
        target.rlTkdkDaikelaoshi = Utils.findRequiredViewAsType(source, R.id.rl_tkdk_daikelaoshi, "field 'rlTkdkDaikelaoshi'", RelativeLayout.class);
        target.tvTkdkLeixing = Utils.findRequiredViewAsType(source, R.id.tv_tkdk_leixing, "field 'tvTkdkLeixing'", TextView.class);
        target.rlTkdkLeixing = Utils.findRequiredViewAsType(source, R.id.rl_tkdk_leixing, "field 'rlTkdkLeixing'", RelativeLayout.class);
        target.tvCreatSave = Utils.findRequiredViewAsType(source, R.id.tv_creat_save, "field 'tvCreatSave'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy is checked first, so unbinding an already cleared binding raises
        // IllegalStateException before any field is touched.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back = null;
        target.tvTiaokeDaikeTitle = null;
        target.tvTiaokeshijian = null;
        target.rlTiaokeshijian = null;
        target.tvLeftWeekName = null;
        target.tvLeftCourseNum = null;
        target.tvRightWeekName = null;
        target.tvRightCourseNum = null;
        target.tvTkdkGenghuanjiaoshi = null;
        target.rlTkdkGenghuanjiaoshi = null;
        target.vDaikeDivider = null;
        target.tvTkdkDaikelaoshi = null;
        target.rlTkdkDaikelaoshi = null;
        target.tvTkdkLeixing = null;
        target.rlTkdkLeixing = null;
        target.tvCreatSave = null;

        // Clearing target last is what makes a repeated unbind() fail at the check above.
        this.target = null;
    }
}
