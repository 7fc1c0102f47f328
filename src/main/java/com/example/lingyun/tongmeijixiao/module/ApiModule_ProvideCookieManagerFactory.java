/*
 * Wraps ApiModule.provideCookieManager as a Dagger Factory: get() pulls a PersistentCookieStore
 * and a Context from their providers and asks the module for a CookiesManager. get() keeps no
 * instance itself, so each call runs the provider method again, and it throws NullPointerException
 * with the fixed message if the module returns null.
 */
package com.example.lingyun.tongmeijixiao.module;

import android.content.Context;

import com.example.lingyun.tongmeijixiao.utils.internet.CookiesManager;
import com.example.lingyun.tongmeijixiao.utils.internet.PersistentCookieStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideCookieManagerFactory implements Factory<CookiesManager> {
  private final ApiModule module;

  private final Provider<PersistentCookieStore> persistentCookieStoreProvider;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideCookieManagerFactory(ApiModule module, Provider<PersistentCookieStore> persistentCookieStoreProvider, Provider<Context> contextProvider) {  
    // These assert checks run only when Java assertions are enabled; otherwise null arguments are
    // stored as given and fail later in get().
    assert module != null;
    this.module = module;
    assert persistentCookieStoreProvider != null;
    this.persistentCookieStoreProvider = persistentCookieStoreProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CookiesManager get() {  
    return Preconditions.checkNotNull(
            module.provideCookieManager(persistentCookieStoreProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CookiesManager> create(ApiModule module, Provider<PersistentCookieStore> persistentCookieStoreProvider, Provider<Context> contextProvider) {  
    return new ApiModule_ProvideCookieManagerFactory(module, persistentCookieStoreProvider, contextProvider);
  }
}
