/*
 * Dagger generates DaggerPersonDetaActivityComponent from this, whose inject() fills
 * PersonDetaActivity's fields through AppComponent's getters.
 */
package com.example.lingyun.tongmeijixiao.component;

import com.example.lingyun.tongmeijixiao.activity.my.PersonDetaActivity;

import dagger.Component;

/**
 * 个人资料页面的组件：从全局组件取网络请求、上下文和用户配置
 */
@Component(dependencies = AppComponent.class)
public interface PersonDetaActivityComponent {
    void inject(PersonDetaActivity activity);
}
