/*
 * Copies sixteen views from an inflated layout into the fields of a StartProcessActivity, and
 * clears them again on unbind. The constructor looks up each id under the source view and assigns
 * the result to the matching target field, and unbind nulls those same fields. The binding keeps
 * the target between the two calls, so unbind must follow construction and can run only once.
 */
package com.example.lingyun.tongmeijixiao.activity.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class StartProcessActivity_ViewBinding<T extends StartProcessActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it back to null, and that null is how a
     * second unbind call is detected.
     */
    protected T target;

    @UiThread
    public StartProcessActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or the view is not of
        // the given class, and the quoted field name goes into that error message.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.submitPublish = Utils.findRequiredViewAsType(source, R.id.submit_publish, "field 'submitPublish'", TextView.class);
        target.lvTask = Utils.findRequiredViewAsType(source, R.id.lv_task, "field 'lvTask'", ListView.class);
        target.tvProcessZhongceng = Utils.findRequiredViewAsType(source, R.id.tv_process_zhongceng, "field 'tvProcessZhongceng'", TextView.class);
        target.rlProcessZhongceng = Utils.findRequiredViewAsType(source, R.id.rl_process_zhongceng, "field 'rlProcessZhongceng'", RelativeLayout.class);
        // Divider lines go through findRequiredView, which returns a plain View without any type
        // check, so these fields take any view class.
        target.vDividerOne = Utils.findRequiredView(source, R.id.v_divider_one, "field 'vDividerOne'");
        target.tvProcessZhengzhi = Utils.findRequiredViewAsType(source, R.id.tv_process_zhengzhi, "field 'tvProcessZhengzhi'", TextView.class);
        target.rlProcessZhengzhi = Utils.findRequiredViewAsType(source, R.id.rl_process_zhengzhi, "field 'rlProcessZhengzhi'", RelativeLayout.class);
        target.vDividerTwo = Utils.findRequiredView(source, R.id.v_divider_two, "field 'vDividerTwo'");
        target.tvProcessSantian = Utils.findRequiredViewAsType(source, R.id.tv_process_santian, "field 'tvProcessSantian'", TextView.class);
        target.rlProcessSantian = Utils.findRequiredViewAsType(source, R.id.rl_process_santian, "field 'rlProcessSantian'", RelativeLayout.class);
        target.vDividerThree = Utils.findRequiredView(source, R.id.v_divider_three, "field 'vDividerThree'");
        target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
        target.tvProcessJiaoxueke = Utils.findRequiredViewAsType(source, R.id.tv_process_jiaoxueke, "field 'tvProcessJiaoxueke'", TextView.class);
        target.rlProcessJiaoxueke = Utils.findRequiredViewAsType(source, R.id.rl_process_jiaoxueke, "field 'rlProcessJiaoxueke'", RelativeLayout.class);
        target.vDividerFour = Utils.findRequiredView(source, R.id.v_divider_four, "field 'vDividerFour'");
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind fails loudly here instead of nulling fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field drops the activity's references to the view hierarchy, so the views
        // are not held through these fields after unbind.
        target.back = null;
        target.submitPublish = null;
        target.lvTask = null;
        target.tvProcessZhongceng = null;
        target.rlProcessZhongceng = null;
        target.vDividerOne = null;
        target.tvProcessZhengzhi = null;
        target.rlProcessZhengzhi = null;
        target.vDividerTwo = null;
        target.tvProcessSantian = null;
        target.rlProcessSantian = null;
        target.vDividerThree = null;
        target.llType = null;
        target.tvProcessJiaoxueke = null;
        target.rlProcessJiaoxueke = null;
        target.vDividerFour = null;

        // Clearing the reference last makes any later unbind hit the check above.
        this.target = null;
    }
}
