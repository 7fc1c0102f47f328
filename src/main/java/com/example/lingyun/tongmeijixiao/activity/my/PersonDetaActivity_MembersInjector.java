/*
 * Fills the injected fields of a PersonDetaActivity from three Dagger providers. The providers are
 * captured once, through the constructor or the static create factory. Each injectMembers call
 * then asks every provider for a value and writes retrofit, context and userSharedPreferences in
 * that order. The static injectRetrofit and injectContext helpers set a single field and leave the
 * others untouched.
 */
package com.example.lingyun.tongmeijixiao.activity.my;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PersonDetaActivity_MembersInjector implements MembersInjector<PersonDetaActivity> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  public PersonDetaActivity_MembersInjector(
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider is
    // accepted here and fails later, at its first get() call.
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userSharedPreferencesProvider != null;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
  }

  public static MembersInjector<PersonDetaActivity> create(
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    return new PersonDetaActivity_MembersInjector(
        retrofitProvider, contextProvider, userSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(PersonDetaActivity instance) {
    // Rejecting null up front gives a clear message instead of a bare failure on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether two activities share one instance depends on
    // how the provider is scoped.
    instance.retrofit = retrofitProvider.get();
    instance.context = contextProvider.get();
    instance.userSharedPreferences = userSharedPreferencesProvider.get();
  }

  public static void injectRetrofit(
      PersonDetaActivity instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }

  public static void injectContext(PersonDetaActivity instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
