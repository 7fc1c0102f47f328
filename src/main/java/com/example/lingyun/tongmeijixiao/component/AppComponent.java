/*
 * Application-wide Dagger component built from AppModule and ApiModule under singleton scope. It
 * exposes Retrofit, a Context and the "user"-qualified SharedPreferences to components that depend
 * on it.
 */
package com.example.lingyun.tongmeijixiao.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.lingyun.tongmeijixiao.module.ApiModule;
import com.example.lingyun.tongmeijixiao.module.AppModule;
import com.example.lingyun.tongmeijixiao.scope.Type;

import javax.inject.Singleton;

import dagger.Component;
import retrofit2.Retrofit;

/**
 * 全局组件：网络请求和用户配置，供各页面的组件依赖
 */
@Singleton
@Component(modules = {AppModule.class, ApiModule.class})
public interface AppComponent {
    Retrofit getRetrofit();

    Context getContext();

    // The qualifier picks this binding over the other, unqualified SharedPreferences binding that
    // ApiModule provides.
    @Type("user")
    SharedPreferences getUserSharedPreferences();
}
