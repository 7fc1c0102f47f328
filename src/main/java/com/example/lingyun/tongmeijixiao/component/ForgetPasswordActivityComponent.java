/*
 * From this, Dagger generates DaggerForgetPasswordActivityComponent; its builder needs an
 * AppComponent before inject() can fill ForgetPasswordActivity's fields.
 */
package com.example.lingyun.tongmeijixiao.component;

import com.example.lingyun.tongmeijixiao.activity.ForgetPasswordActivity;

import dagger.Component;

/**
 * 忘记密码页面的组件：从全局组件取网络请求、上下文和用户配置
 */
@Component(dependencies = AppComponent.class)
public interface ForgetPasswordActivityComponent {
    void inject(ForgetPasswordActivity activity);
}
