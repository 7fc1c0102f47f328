/*
 * Dagger generates DaggerSignInActivityComponent from this, whose inject() fills SignInActivity's
 * fields through AppComponent's getters.
 */
package com.example.lingyun.tongmeijixiao.component;

import com.example.lingyun.tongmeijixiao.activity.work.signin.SignInActivity;

import dagger.Component;

/**
 * 点名签到页面的组件：从全局组件取网络请求、上下文和用户配置
 */
@Component(dependencies = AppComponent.class)
public interface SignInActivityComponent {
    void inject(SignInActivity activity);
}
