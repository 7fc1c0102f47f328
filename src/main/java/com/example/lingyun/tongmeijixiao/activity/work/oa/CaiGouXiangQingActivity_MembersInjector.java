/*
 * Dagger MembersInjector that fills CaiGouXiangQingActivity's retrofit, context and
 * userSharedPreferences fields from three providers. create is the static way to build one, and
 * injectMembers calls get on each provider every time it runs.
 */
package com.example.lingyun.tongmeijixiao.activity.work.oa;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CaiGouXiangQingActivity_MembersInjector implements MembersInjector<CaiGouXiangQingActivity> {
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<Context> contextProvider;
  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  public CaiGouXiangQingActivity_MembersInjector(
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
		// These asserts check the providers only when JVM assertions are enabled; otherwise a null
		// provider shows up later as a NullPointerException inside injectMembers.
		assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
		assert contextProvider != null;
    this.contextProvider = contextProvider;
		assert userSharedPreferencesProvider != null;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
  }

  public static MembersInjector<CaiGouXiangQingActivity> create(
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    return new CaiGouXiangQingActivity_MembersInjector(
        retrofitProvider, contextProvider, userSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(CaiGouXiangQingActivity instance) {
    // A null activity is rejected before any provider is touched, with a descriptive
    // NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // retrofit has to be set before CaiGouXiangQingActivity.initView runs, since that method
    // passes it to ShenPiXiangQingFragment and ShenPiFragment.
    instance.retrofit = retrofitProvider.get();
    instance.context = contextProvider.get();
    instance.userSharedPreferences = userSharedPreferencesProvider.get();
  }
}
