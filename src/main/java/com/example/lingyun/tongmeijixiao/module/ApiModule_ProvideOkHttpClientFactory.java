/*
 * Lets Dagger obtain the OkHttpClient by resolving a Context, a CookiesManager and a
 * CustomIntercepter from their providers on every get() and passing them to
 * ApiModule.provideOkHttpClient. Because get() caches nothing, each call builds a new client over
 * the module instance's shared httpCache. A null return is rejected with NullPointerException.
 */
package com.example.lingyun.tongmeijixiao.module;

import android.content.Context;

import com.example.lingyun.tongmeijixiao.utils.internet.CookiesManager;
import com.example.lingyun.tongmeijixiao.utils.internet.CustomIntercepter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CookiesManager> cookiesManagerProvider;

  private final Provider<CustomIntercepter> customIntercepterProvider;

  public ApiModule_ProvideOkHttpClientFactory(ApiModule module, Provider<Context> contextProvider, Provider<CookiesManager> cookiesManagerProvider, Provider<CustomIntercepter> customIntercepterProvider) {  
    // These null checks run only when Java assertions are enabled at run time.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert cookiesManagerProvider != null;
    this.cookiesManagerProvider = cookiesManagerProvider;
    assert customIntercepterProvider != null;
    this.customIntercepterProvider = customIntercepterProvider;
  }

  @Override
  public OkHttpClient get() {  
    // Arguments are evaluated left to right, so the Context is fetched first and the cookie chain
    // behind cookiesManagerProvider is resolved before the interceptor.
    return Preconditions.checkNotNull(
            module.provideOkHttpClient(contextProvider.get(), cookiesManagerProvider.get(), customIntercepterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(ApiModule module, Provider<Context> contextProvider, Provider<CookiesManager> cookiesManagerProvider, Provider<CustomIntercepter> customIntercepterProvider) {  
    return new ApiModule_ProvideOkHttpClientFactory(module, contextProvider, cookiesManagerProvider, customIntercepterProvider);
  }
}
