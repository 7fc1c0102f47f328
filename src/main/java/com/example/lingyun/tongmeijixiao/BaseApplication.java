/*
 * Builds the AppComponent once in onCreate, handing the application to both AppModule and
 * ApiModule. Every BaseActivity reads it through getApplication, so the manifest must declare this
 * class as the application.
 */
package com.example.lingyun.tongmeijixiao;

import android.app.Application;

import com.example.lingyun.tongmeijixiao.component.AppComponent;
import com.example.lingyun.tongmeijixiao.component.DaggerAppComponent;
import com.example.lingyun.tongmeijixiao.module.ApiModule;
import com.example.lingyun.tongmeijixiao.module.AppModule;

public class BaseApplication extends Application {
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .apiModule(new ApiModule(this))
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
