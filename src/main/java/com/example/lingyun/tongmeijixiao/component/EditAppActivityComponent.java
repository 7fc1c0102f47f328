/*
 * Dagger generates DaggerEditAppActivityComponent from this, whose inject() fills
 * EditAppActivity's fields through AppComponent's getters.
 */
package com.example.lingyun.tongmeijixiao.component;

import com.example.lingyun.tongmeijixiao.activity.main.EditAppActivity;

import dagger.Component;

/**
 * EditAppActivity 的组件：依赖全局组件
 */
@Component(dependencies = AppComponent.class)
public interface EditAppActivityComponent {
    void inject(EditAppActivity activity);
}
