/*
 * Dagger generates DaggerOpinionActivityComponent from this, whose inject() fills
 * OpinionActivity's fields through AppComponent's getters.
 */
package com.example.lingyun.tongmeijixiao.component;

import com.example.lingyun.tongmeijixiao.activity.my.OpinionActivity;

import dagger.Component;

/**
 * 意见反馈页面的组件：从全局组件取网络请求、上下文和用户配置
 */
@Component(dependencies = AppComponent.class)
public interface OpinionActivityComponent {
    void inject(OpinionActivity activity);
}
