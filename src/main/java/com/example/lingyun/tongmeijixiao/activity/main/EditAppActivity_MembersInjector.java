/*
 * Fills an EditAppActivity's fields from three providers. injectMembers sets both the retrofit,
 * context and userSharedPreferences trio and the activity's own retrofitClient, appContext and
 * userPrefs, calling each provider twice. Whether each pair gets one shared instance therefore
 * depends on how the provider is scoped. The static inject methods each set a single one of the
 * activity's own fields and ask their provider once.
 */
package com.example.lingyun.tongmeijixiao.activity.main;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EditAppActivity_MembersInjector
    implements MembersInjector<EditAppActivity> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  public EditAppActivity_MembersInjector(
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    // As in the constructor's other checks, these asserts apply only with JVM assertions enabled,
    // so a null provider would otherwise surface as an exception in injectMembers.
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userSharedPreferencesProvider != null;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
  }

  public static MembersInjector<EditAppActivity> create(
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    return new EditAppActivity_MembersInjector(
        retrofitProvider, contextProvider, userSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(EditAppActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The first three assignments set the same-named fields that the WelcomeActivity injector
    // sets; the last three set the fields declared in EditAppActivity itself.
    instance.retrofit = retrofitProvider.get();
    instance.context = contextProvider.get();
    instance.userSharedPreferences = userSharedPreferencesProvider.get();
    instance.retrofitClient = retrofitProvider.get();
    instance.appContext = contextProvider.get();
    instance.userPrefs = userSharedPreferencesProvider.get();
  }

  /**
   * Sets only retrofitClient; the fields from the first trio are left untouched.
   */
  public static void injectRetrofit(
      EditAppActivity instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofitClient = retrofitProvider.get();
  }

  public static void injectContext(
      EditAppActivity instance, Provider<Context> contextProvider) {
    instance.appContext = contextProvider.get();
  }

  public static void injectUserSharedPreferences(
      EditAppActivity instance, Provider<SharedPreferences> userSharedPreferencesProvider) {
    instance.userPrefs = userSharedPreferencesProvider.get();
  }
}
