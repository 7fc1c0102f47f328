/*
 * Fills a SettingActivity's injected fields from three Dagger providers held since construction.
 * injectMembers writes five fields: retrofit, context and userSharedPreferences, then
 * retrofitClient and appContext. The Retrofit and Context providers are each called twice, so the
 * two fields of a pair can hold the same object or two objects, depending on how the provider is
 * scoped. The static helpers set only retrofitClient or appContext.
 */
package com.example.lingyun.tongmeijixiao.activity.my;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  public SettingActivity_MembersInjector(
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider fails at
    // its first get() call.
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userSharedPreferencesProvider != null;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    return new SettingActivity_MembersInjector(
        retrofitProvider, contextProvider, userSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // Rejecting null here gives a descriptive error before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.retrofit = retrofitProvider.get();
    instance.context = contextProvider.get();
    instance.userSharedPreferences = userSharedPreferencesProvider.get();
    // This is a second get() call on the same provider, separate from the one that set retrofit.
    instance.retrofitClient = retrofitProvider.get();
    instance.appContext = contextProvider.get();
  }

  /**
   * Despite its name, this helper sets retrofitClient, not the inherited retrofit field.
   * injectContext below likewise sets appContext, not context.
   */
  public static void injectRetrofit(
      SettingActivity instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofitClient = retrofitProvider.get();
  }

  public static void injectContext(SettingActivity instance, Provider<Context> contextProvider) {
    instance.appContext = contextProvider.get();
  }
}
