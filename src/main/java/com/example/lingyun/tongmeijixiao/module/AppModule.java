/*
 * Holds the application Context passed in at construction and provides it, plus a private
 * preferences file named by Constant.USER_PREFS, as singletons.
 */
package com.example.lingyun.tongmeijixiao.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.scope.Type;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {
    Context context;

    public AppModule(Context context){
        this.context = context;
    }

    @Provides
    @Singleton
    public Context provideContext(){
        return context;
    }

    @Type("user")
    @Provides
    @Singleton
    public SharedPreferences provideUserSharedPreferences(Context context){
        return context.getSharedPreferences(Constant.USER_PREFS, Context.MODE_PRIVATE);
    }

}
