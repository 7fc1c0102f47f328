/*
 * Dagger component for ChangePhoneNumActivity that depends on AppComponent, so only the objects
 * AppComponent exposes can be injected.
 */
package com.example.lingyun.tongmeijixiao.component;

import com.example.lingyun.tongmeijixiao.activity.my.ChangePhoneNumActivity;

import dagger.Component;

/**
 * 更换手机号页面的组件：从全局组件取网络请求、上下文和用户配置
 */
@Component(dependencies = AppComponent.class)
public interface ChangePhoneNumActivityComponent {
    /**
     * Fills the activity's injectable members from AppComponent's provisions.
     */
    void inject(ChangePhoneNumActivity activity);
}
