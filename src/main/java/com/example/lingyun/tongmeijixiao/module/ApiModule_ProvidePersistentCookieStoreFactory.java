/*
 * Supplies PersistentCookieStore to Dagger by pulling SharedPreferences and a Context from
 * providers and calling ApiModule.providePersistentCookieStore. Each get() call goes back to the
 * module, and a null result becomes NullPointerException.
 */
package com.example.lingyun.tongmeijixiao.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.lingyun.tongmeijixiao.utils.internet.PersistentCookieStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvidePersistentCookieStoreFactory implements Factory<PersistentCookieStore> {
  private final ApiModule module;

  /**
   * The preferences provider is called before contextProvider, matching
   * providePersistentCookieStore, which takes preferences first and Context second; this is the
   * reverse of the order the store's own constructor takes them in.
   */
  private final Provider<SharedPreferences> sharedPreferenceProvider;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvidePersistentCookieStoreFactory(ApiModule module, Provider<SharedPreferences> sharedPreferenceProvider, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert sharedPreferenceProvider != null;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PersistentCookieStore get() {  
    return Preconditions.checkNotNull(
            module.providePersistentCookieStore(sharedPreferenceProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersistentCookieStore> create(ApiModule module, Provider<SharedPreferences> sharedPreferenceProvider, Provider<Context> contextProvider) {  
    return new ApiModule_ProvidePersistentCookieStoreFactory(module, sharedPreferenceProvider, contextProvider);
  }
}
