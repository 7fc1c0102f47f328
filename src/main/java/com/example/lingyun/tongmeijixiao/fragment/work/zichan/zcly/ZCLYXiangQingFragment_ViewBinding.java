/*
 * Binds the fragment's eight view fields to views in its inflated layout by id, and clears them
 * again. The constructor looks up each id under the source view and casts it to the field's
 * declared type. The field name passed with each lookup is used in the error raised when that view
 * is missing. unbind nulls every field and then the stored target, so a second call fails.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcly;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.common.view.ListViewNoScroll;

public class ZCLYXiangQingFragment_ViewBinding<T extends ZCLYXiangQingFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind. Null marks the bindings as already cleared.
     */
    protected T target;

    @UiThread
    public ZCLYXiangQingFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Every lookup is required, so a layout lacking any of these ids fails here rather than
        // leaving a null field.
        target.tvZclyShenqingren = Utils.findRequiredViewAsType(source, R.id.tv_zcly_shenqingren, "field 'tvZclyShenqingren'", TextView.class);
        target.tvZclyZichanzhonglei = Utils.findRequiredViewAsType(source, R.id.tv_zcly_zichanzhonglei, "field 'tvZclyZichanzhonglei'", TextView.class);
        target.tvZclyLingyongbumen = Utils.findRequiredViewAsType(source, R.id.tv_zcly_lingyongbumen, "field 'tvZclyLingyongbumen'", TextView.class);
        target.tvZclyLingyongshijian = Utils.findRequiredViewAsType(source, R.id.tv_zcly_lingyongshijian, "field 'tvZclyLingyongshijian'", TextView.class);
        target.tvZclyLingyongyuanyin = Utils.findRequiredViewAsType(source, R.id.tv_zcly_lingyongyuanyin, "field 'tvZclyLingyongyuanyin'", TextView.class);
        target.lvZclyLingyongxinxi = Utils.findRequiredViewAsType(source, R.id.lv_zcly_lingyongxinxi, "field 'lvZclyLingyongxinxi'", ListViewNoScroll.class);
        target.tvStartProcess = Utils.findRequiredViewAsType(source, R.id.tv_start_process, "field 'tvStartProcess'", TextView.class);
        target.tvStartState = Utils.findRequiredViewAsType(source, R.id.tv_start_state, "field 'tvStartState'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, because the target reference is cleared at the end of
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvZclyShenqingren = null;
        target.tvZclyZichanzhonglei = null;
        target.tvZclyLingyongbumen = null;
        target.tvZclyLingyongshijian = null;
        target.tvZclyLingyongyuanyin = null;
        target.lvZclyLingyongxinxi = null;
        target.tvStartProcess = null;
        target.tvStartState = null;

        // Dropping the reference releases the fragment and makes any later unbind hit the guard
        // above.
        this.target = null;
    }
}
