/*
 * Builds the network stack as application-wide singletons: cookie SharedPreferences feed a
 * PersistentCookieStore, which backs the CookiesManager cookie jar. That jar, a CustomIntercepter
 * and a disk cache configure one OkHttpClient, which in turn backs the Retrofit instance. The
 * Context comes from outside this module, and the cache is created once in the constructor rather
 * than in a provider.
 */
package com.example.lingyun.tongmeijixiao.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.utils.internet.CookiesManager;
import com.example.lingyun.tongmeijixiao.utils.internet.CustomIntercepter;
import com.example.lingyun.tongmeijixiao.utils.internet.PersistentCookieStore;

import dagger.Provides;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

@dagger.Module
public class ApiModule {
    File cacheDir;
    Cache httpCache;
    public ApiModule(Context context){
        // The cache lives in a dataCache folder inside the app's cache directory, which Android
        // may clear when storage runs low.
        cacheDir = new File(context.getCacheDir().getAbsolutePath(), "dataCache");
        // 10*1024*1024 is 10,485,760 bytes; OkHttp evicts old entries once the cache grows past
        // that size.
        httpCache = new Cache(cacheDir, 10*1024*1024 );//10M的缓存大小
    }
    @Provides
    @Singleton
    public SharedPreferences provideSharedPreferences(Context context) {
        // Cookies use their own private preferences file, separate from the user preferences that
        // AppModule provides.
        return context.getSharedPreferences(Constant.COOKIE_PREFS, Context.MODE_PRIVATE);
    }
    @Provides
    @Singleton
    public PersistentCookieStore providePersistentCookieStore(SharedPreferences sharedPreferences, Context context) {
        return new PersistentCookieStore(context,sharedPreferences);
    }
    @Provides
    @Singleton
    public CookiesManager provideCookieManager(PersistentCookieStore persistentCookieStore , Context context) {
        return new CookiesManager(context,persistentCookieStore);
    }

    @Provides
    @Singleton
    public CustomIntercepter provideCustomIntercepter(Context context){
        return new CustomIntercepter(context);
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(Context context,CookiesManager cookiesManager,CustomIntercepter customIntercepter){
        // As a network interceptor, CustomIntercepter sees only requests that actually reach the
        // network, not responses served entirely from httpCache.
        return new OkHttpClient
                .Builder()
                .cookieJar(cookiesManager)
                .addNetworkInterceptor(customIntercepter)
                .connectTimeout(10, TimeUnit.SECONDS)            //连接超时
                .writeTimeout(50, TimeUnit.SECONDS)             //写入超时
                .readTimeout(50, TimeUnit.SECONDS)              //读取超时
                .cache(httpCache)                               //缓存数据
                .build();
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(OkHttpClient okHttpClient){
        // Retrofit requires a base URL ending in a slash; bodies are converted with FastJson, and
        // service methods can return RxJava observables.
        return new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:5002/")
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }
}
