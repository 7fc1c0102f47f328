/*
 * Fills the detail activity's injected fields from three providers. injectMembers asks the
 * Retrofit and Context providers twice each: once for retrofit and context, and again for
 * retrofitClient and appContext. Whether each pair holds the same object therefore depends on how
 * that provider is scoped. userSharedPreferences is set once. The static helpers each set a single
 * field without an injector instance. The constructor asserts run only when assertions are
 * enabled; otherwise a null provider shows up as a NullPointerException at injection time.
 */
package com.example.lingyun.tongmeijixiao.activity.message;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MessageDetailActivity_MembersInjector implements MembersInjector<MessageDetailActivity> {
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences> userSharedPreferencesProvider;

    public MessageDetailActivity_MembersInjector(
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

    public static MembersInjector<MessageDetailActivity> create(
            Provider<Retrofit> retrofitProvider,
            Provider<Context> contextProvider,
            Provider<SharedPreferences> userSharedPreferencesProvider) {
        return new MessageDetailActivity_MembersInjector(
                retrofitProvider, contextProvider, userSharedPreferencesProvider);
    }

    @Override
    public void injectMembers(MessageDetailActivity instance) {
        if (instance == null) {
            // Checked explicitly so a null activity gives a clear message instead of failing on
            // the first field write.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.retrofit = retrofitProvider.get();
        instance.context = contextProvider.get();
        instance.userSharedPreferences = userSharedPreferencesProvider.get();
        instance.retrofitClient = retrofitProvider.get();
        instance.appContext = contextProvider.get();

    }

    public static void injectRetrofit(MessageDetailActivity instance, Provider<Retrofit> retrofitProvider) {
        instance.retrofitClient = retrofitProvider.get();
    }

    public static void injectContext(MessageDetailActivity instance, Provider<Context> contextProvider) {
        instance.appContext = contextProvider.get();
    }
}
