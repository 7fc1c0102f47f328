/*
 * Fills the main message activity's injected fields from three providers. injectMembers calls the
 * Retrofit and Context providers twice each: first for retrofit and context, then again for
 * retrofitClient and appContext. Whether both fields of a pair share one object therefore rests on
 * the provider's scope. userSharedPreferences is set once. The static helpers set only
 * retrofitClient or only appContext. The asserts check the providers for null only when assertions
 * are enabled.
 */
package com.example.lingyun.tongmeijixiao.activity.message;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MessageMainActivity_MembersInjector implements MembersInjector<MessageMainActivity> {
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences> userSharedPreferencesProvider;

    public MessageMainActivity_MembersInjector(
            Provider<Retrofit> retrofitProvider,
            Provider<Context> contextProvider,
            Provider<SharedPreferences> userSharedPreferencesProvider) {
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert userSharedPreferencesProvider != null;
        this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    }

    public static MembersInjector<MessageMainActivity> create(
            Provider<Retrofit> retrofitProvider,
            Provider<Context> contextProvider,
            Provider<SharedPreferences> userSharedPreferencesProvider) {
        return new MessageMainActivity_MembersInjector(
                retrofitProvider, contextProvider, userSharedPreferencesProvider);
    }

    @Override
    public void injectMembers(MessageMainActivity instance) {
        if (instance == null) {
            // A null activity is rejected before any provider is called, so no provider does work
            // for a failed injection.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.retrofit = retrofitProvider.get();
        instance.context = contextProvider.get();
        instance.userSharedPreferences = userSharedPreferencesProvider.get();
        instance.retrofitClient = retrofitProvider.get();
        instance.appContext = contextProvider.get();
    }

    public static void injectRetrofit(MessageMainActivity instance, Provider<Retrofit> retrofitProvider) {
        instance.retrofitClient = retrofitProvider.get();
    }

    public static void injectContext(MessageMainActivity instance, Provider<Context> contextProvider) {
        instance.appContext = contextProvider.get();
    }
}
