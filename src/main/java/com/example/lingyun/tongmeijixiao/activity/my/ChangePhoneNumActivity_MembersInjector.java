/*
 * Fills the injected fields of a ChangePhoneNumActivity from three providers: Retrofit, Context
 * and SharedPreferences. injectMembers sets five fields and calls a provider once per field, so
 * whether two fields share an object depends on the provider. The static helpers each set one
 * field.
 */
package com.example.lingyun.tongmeijixiao.activity.my;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChangePhoneNumActivity_MembersInjector implements MembersInjector<ChangePhoneNumActivity> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  /**
   * The asserts reject null providers only when assertions are enabled; otherwise a null provider
   * is kept and fails at its first get().
   */
  public ChangePhoneNumActivity_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userSharedPreferencesProvider != null;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
  }

  public static MembersInjector<ChangePhoneNumActivity> create(
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    return new ChangePhoneNumActivity_MembersInjector(
        retrofitProvider, contextProvider, userSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ChangePhoneNumActivity instance) {
    // A null activity is rejected before any provider is called, so no field is partly filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The retrofit, context and userSharedPreferences fields are set before the activity's own
    // apiRetrofit and appContext.
    instance.retrofit = retrofitProvider.get();
    instance.context = contextProvider.get();
    instance.userSharedPreferences = userSharedPreferencesProvider.get();
    instance.apiRetrofit = retrofitProvider.get();
    instance.appContext = contextProvider.get();
  }

  public static void injectRetrofit(ChangePhoneNumActivity instance, Provider<Retrofit> retrofitProvider) {
    instance.apiRetrofit = retrofitProvider.get();
  }

  public static void injectContext(ChangePhoneNumActivity instance, Provider<Context> contextProvider) {
    instance.appContext = contextProvider.get();
  }
}
