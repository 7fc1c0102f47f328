/*
 * Dagger members injector for ForgetPasswordActivity: it holds three providers and copies their
 * values into the activity's @Inject fields when injectMembers runs. The Retrofit and Context
 * providers are each asked twice, once for retrofit and context and once for apiRetrofit and
 * appContext. Whether each pair shares one instance therefore depends on the providers' scope.
 */
package com.example.lingyun.tongmeijixiao.activity;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ForgetPasswordActivity_MembersInjector implements MembersInjector<ForgetPasswordActivity> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  public ForgetPasswordActivity_MembersInjector(
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null provider surfaces later, on the first get.
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userSharedPreferencesProvider != null;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
  }

  public static MembersInjector<ForgetPasswordActivity> create(
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    return new ForgetPasswordActivity_MembersInjector(
        retrofitProvider, contextProvider, userSharedPreferencesProvider);
  }

  /**
   * Rejects a null activity with a NullPointerException before any provider is queried; otherwise
   * fills all five fields.
   */
  @Override
  public void injectMembers(ForgetPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.retrofit = retrofitProvider.get();
    instance.context = contextProvider.get();
    instance.userSharedPreferences = userSharedPreferencesProvider.get();
    instance.apiRetrofit = retrofitProvider.get();
    instance.appContext = contextProvider.get();
  }

  /**
   * Sets only apiRetrofit, leaving every other field as it is.
   */
  public static void injectRetrofit(
      ForgetPasswordActivity instance, Provider<Retrofit> retrofitProvider) {
    instance.apiRetrofit = retrofitProvider.get();
  }

  /**
   * Sets only appContext, leaving every other field as it is.
   */
  public static void injectContext(
      ForgetPasswordActivity instance, Provider<Context> contextProvider) {
    instance.appContext = contextProvider.get();
  }
}
