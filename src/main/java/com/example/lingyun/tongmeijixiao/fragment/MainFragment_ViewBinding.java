/*
 * Binds MainFragment's view fields: the constructor looks up each required view by id in the
 * inflated layout and assigns it to the matching field of target. unbind sets every bound field
 * back to null. It works once per binding: a second call throws IllegalStateException because
 * target is already cleared.
 */
package com.example.lingyun.tongmeijixiao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.common.view.GridViewNoScroll;
import com.zhouwei.mzbanner.MZBannerView;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
    /**
     * The fragment whose fields are bound; unbind sets it to null, which marks this binding as
     * used up.
     */
    protected T target;


    @UiThread
    public MainFragment_ViewBinding(T target, View source) {
        // Each lookup requires a view of the given type under that id; the quoted field name
        // appears only in the error raised when it is missing.
        this.target = target;
        //轮播图
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
        //用户名
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        //消息
        target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        //二维码
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
        //gv模块个数
        target.gvMainNum = Utils.findRequiredViewAsType(source, R.id.gv_main_num, "field 'gvMainNum'", GridViewNoScroll.class);
        //我的功能
        target.gvMyFunction = Utils.findRequiredViewAsType(source, R.id.gv_my_function, "field 'gvMyFunction'", GridViewNoScroll.class);
        //用户类型显示
        target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
        //签到申请
        target.tvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared before the fields, so a repeated call finds null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        //轮播图
        target.banner = null;
        //用户名
        target.tvUserName = null;
        //消息
        target.ivMessage = null;
        //二维码
        target.ivCode = null;
//模块个数
        target.gvMainNum = null;
//我的功能
        target.gvMyFunction = null;
        //用户类型显示
        target.tvUserType = null;
        //签到申请
        target.tvSignIn = null;
    }
}
