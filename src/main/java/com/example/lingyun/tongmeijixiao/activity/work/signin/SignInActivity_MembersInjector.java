/*
 * Fills a SignInActivity's injected fields from three providers. injectMembers rejects null, then
 * sets retrofit, context and userSharedPreferences, which SignInActivity does not declare itself
 * and so reaches through BaseActivity, followed by its own activityRetrofit and activityContext;
 * the retrofit and context providers are asked once per field they fill. The static injectRetrofit
 * and injectContext each set only the activity's own field.
 */
package com.example.lingyun.tongmeijixiao.activity.work.signin;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {

    private final Provider<Retrofit> retrofitProvider;
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences> userSharedPreferencesProvider;


    public SignInActivity_MembersInjector(Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider, Provider<SharedPreferences> userSharedPreferencesProvider) {
        // Each provider must be non-null; these asserts check that only when assertions are
        // enabled.
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert userSharedPreferencesProvider != null;
        this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    }

    public static MembersInjector<SignInActivity> create(Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider, Provider<SharedPreferences> userSharedPreferencesProvider) {
        return new SignInActivity_MembersInjector(retrofitProvider, contextProvider, userSharedPreferencesProvider);
    }

    @Override
    public void injectMembers(SignInActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.retrofit = retrofitProvider.get();
            instance.context = contextProvider.get();
            instance.userSharedPreferences = userSharedPreferencesProvider.get();
            instance.activityRetrofit = retrofitProvider.get();
            instance.activityContext = contextProvider.get();
        }
    }

    public static void injectRetrofit(SignInActivity instance, Provider<Retrofit> retrofitProvider) {
        instance.activityRetrofit = retrofitProvider.get();
    }

    public static void injectContext(SignInActivity instance, Provider<Context> contextProvider) {
        instance.activityContext = contextProvider.get();
    }

}
