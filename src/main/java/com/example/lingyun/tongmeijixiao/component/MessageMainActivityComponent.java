/*
 * Dagger generates DaggerMessageMainActivityComponent from this; inject() copies Retrofit, Context
 * and SharedPreferences from AppComponent into the activity.
 */
package com.example.lingyun.tongmeijixiao.component;

import com.example.lingyun.tongmeijixiao.activity.message.MessageMainActivity;

import dagger.Component;

/**
 * 通知公告主页面的组件：从全局组件取网络请求、上下文和用户配置
 */
@Component(dependencies = AppComponent.class)
public interface MessageMainActivityComponent {
    void inject(MessageMainActivity activity);
}
