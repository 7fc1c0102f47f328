/*
 * Exposes ApiModule.provideSharedPreferences as a Dagger Factory: get() asks the Context provider
 * for a Context and returns the cookie preferences file opened from it. It caches nothing and
 * rejects a null result with NullPointerException.
 */
package com.example.lingyun.tongmeijixiao.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideSharedPreferencesFactory(ApiModule module, Provider<Context> contextProvider) {  
    // The assert lines check the module and the provider only when assertions are enabled at run
    // time.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {  
    return Preconditions.checkNotNull(
            module.provideSharedPreferences(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(ApiModule module, Provider<Context> contextProvider) {  
    return new ApiModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }
}
