/*
 * Adapts ApiModule.provideCustomIntercepter to Dagger's Factory, so that get() builds a
 * CustomIntercepter from whatever Context the provider yields, keeps no instance of its own, and
 * turns a null result into NullPointerException.
 */
package com.example.lingyun.tongmeijixiao.module;

import android.content.Context;

import com.example.lingyun.tongmeijixiao.utils.internet.CustomIntercepter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideCustomIntercepterFactory implements Factory<CustomIntercepter> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideCustomIntercepterFactory(ApiModule module, Provider<Context> contextProvider) {  
    // These argument checks apply only when Java assertions are enabled; without them, null is
    // accepted here.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CustomIntercepter get() {  
    return Preconditions.checkNotNull(
            module.provideCustomIntercepter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomIntercepter> create(ApiModule module, Provider<Context> contextProvider) {  
    return new ApiModule_ProvideCustomIntercepterFactory(module, contextProvider);
  }
}
