/*
 * Serves the user SharedPreferences by fetching a Context and calling
 * AppModule.provideUserSharedPreferences on each get(), with no caching of its own. A null return
 * throws NullPointerException carrying the fixed message.
 */
package com.example.lingyun.tongmeijixiao.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideUserSharedPreferencesFactory(AppModule module, Provider<Context> contextProvider) {  
    // These assertions guard the constructor arguments only when the runtime enables them.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {  
    return Preconditions.checkNotNull(
            module.provideUserSharedPreferences(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(AppModule module, Provider<Context> contextProvider) {  
    return new AppModule_ProvideUserSharedPreferencesFactory(module, contextProvider);
  }
}
