/*
 * Dagger implementation of AppComponent. Builder demands both modules, and initialize wires one
 * provider per binding, each wrapped in DoubleCheck so it yields one instance per component.
 * Context feeds the plain SharedPreferences and CustomIntercepter; SharedPreferences and Context
 * feed PersistentCookieStore, which feeds CookiesManager; Context, CookiesManager and
 * CustomIntercepter feed OkHttpClient, which feeds Retrofit. The user SharedPreferences come from
 * AppModule using Context. Providers create nothing until get() is first called.
 */
package com.example.lingyun.tongmeijixiao.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.lingyun.tongmeijixiao.module.ApiModule;
import com.example.lingyun.tongmeijixiao.module.ApiModule_ProvideCookieManagerFactory;
import com.example.lingyun.tongmeijixiao.module.ApiModule_ProvideCustomIntercepterFactory;
import com.example.lingyun.tongmeijixiao.module.ApiModule_ProvideOkHttpClientFactory;
import com.example.lingyun.tongmeijixiao.module.ApiModule_ProvidePersistentCookieStoreFactory;
import com.example.lingyun.tongmeijixiao.module.ApiModule_ProvideRetrofitFactory;
import com.example.lingyun.tongmeijixiao.module.ApiModule_ProvideSharedPreferencesFactory;
import com.example.lingyun.tongmeijixiao.module.AppModule;
import com.example.lingyun.tongmeijixiao.module.AppModule_ProvideContextFactory;
import com.example.lingyun.tongmeijixiao.module.AppModule_ProvideUserSharedPreferencesFactory;
import com.example.lingyun.tongmeijixiao.utils.internet.CookiesManager;
import com.example.lingyun.tongmeijixiao.utils.internet.CustomIntercepter;
import com.example.lingyun.tongmeijixiao.utils.internet.PersistentCookieStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<PersistentCookieStore> providePersistentCookieStoreProvider;

  private Provider<CookiesManager> provideCookieManagerProvider;

  private Provider<CustomIntercepter> provideCustomIntercepterProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<SharedPreferences> provideUserSharedPreferencesProvider;

  /**
   * Only the Builder calls this, after build() has confirmed both modules are set.
   */
  private DaggerAppComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Order matters: each provider is passed the providers created on the lines above it, so a
    // dependency must be wired before its users.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    this.provideSharedPreferencesProvider = DoubleCheck.provider(ApiModule_ProvideSharedPreferencesFactory.create(builder.apiModule, provideContextProvider));
    this.providePersistentCookieStoreProvider = DoubleCheck.provider(ApiModule_ProvidePersistentCookieStoreFactory.create(builder.apiModule, provideSharedPreferencesProvider, provideContextProvider));
    this.provideCookieManagerProvider = DoubleCheck.provider(ApiModule_ProvideCookieManagerFactory.create(builder.apiModule, providePersistentCookieStoreProvider, provideContextProvider));
    this.provideCustomIntercepterProvider = DoubleCheck.provider(ApiModule_ProvideCustomIntercepterFactory.create(builder.apiModule, provideContextProvider));
    this.provideOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideOkHttpClientFactory.create(builder.apiModule, provideContextProvider, provideCookieManagerProvider, provideCustomIntercepterProvider));
    this.provideRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideRetrofitFactory.create(builder.apiModule, provideOkHttpClientProvider));
    this.provideUserSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideUserSharedPreferencesFactory.create(builder.appModule, provideContextProvider));
  }

  @Override
  public Retrofit getRetrofit() {  
    // The first call builds the whole network chain (preferences, cookie store, cookie manager,
    // interceptor, client, Retrofit); later calls return the cached Retrofit.
    return provideRetrofitProvider.get();
  }

  @Override
  public Context getContext() {  
    // Shared with every other provider in the chain, so all of them use the same Context instance.
    return provideContextProvider.get();
  }

  @Override
  public SharedPreferences getUserSharedPreferences() {  
    // Cached per component, distinct from the unqualified preferences provider used by the cookie
    // store.
    return provideUserSharedPreferencesProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private ApiModule apiModule;

    private Builder() {  
    }

    /**
     * Each missing module throws IllegalStateException naming the module's class, checked before
     * any provider is created.
     */
    public AppComponent build() {  
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
        throw new IllegalStateException(ApiModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {  
      // A null module fails at once with an exception here instead of later in build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {  
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
