/*
 * Dagger generates DaggerSettingActivityComponent from this, whose inject() fills
 * SettingActivity's fields through AppComponent's getters.
 */
package com.example.lingyun.tongmeijixiao.component;

import com.example.lingyun.tongmeijixiao.activity.my.SettingActivity;

import dagger.Component;

/**
 * SettingActivity 的组件：依赖全局组件
 */
@Component(dependencies = AppComponent.class)
public interface SettingActivityComponent {
    void inject(SettingActivity activity);
}
