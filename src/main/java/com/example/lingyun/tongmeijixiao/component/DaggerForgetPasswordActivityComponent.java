/*
 * Fills a ForgetPasswordActivity's injected fields from an AppComponent: a Retrofit, a Context and
 * the user SharedPreferences. Builder is the only way in; build() refuses to run without an
 * AppComponent. initialize builds one forwarding factory per value and hands all three to the
 * activity's members injector. inject(activity) just delegates to that injector, so every call
 * pulls fresh values through the factories.
 */
package com.example.lingyun.tongmeijixiao.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.lingyun.tongmeijixiao.activity.ForgetPasswordActivity;
import com.example.lingyun.tongmeijixiao.activity.ForgetPasswordActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerForgetPasswordActivityComponent implements ForgetPasswordActivityComponent {
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<Context> getContextProvider;

  private Provider<SharedPreferences> getUserSharedPreferencesProvider;

  private MembersInjector<ForgetPasswordActivity> forgetPasswordActivityMembersInjector;

  /**
   * Private, so a component exists only after build() has confirmed the AppComponent; the assert
   * is checked only when assertions are enabled.
   */
  private DaggerForgetPasswordActivityComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: the providers are created first because the members injector is built from the
   * current field values, which are null before assignment.
   */
  private void initialize(final Builder builder) {  
    this.getRetrofitProvider = new Factory<Retrofit>() {
      // Each factory keeps its own copy of the builder's AppComponent reference taken at this
      // point.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Retrofit get() {
        // No scope or caching; a null from the AppComponent becomes a NullPointerException with
        // this message, so no field is injected as null.
        return Preconditions.checkNotNull(
            appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getContextProvider = new Factory<Context>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getUserSharedPreferencesProvider = new Factory<SharedPreferences>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNull(
            appComponent.getUserSharedPreferences(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.forgetPasswordActivityMembersInjector = ForgetPasswordActivity_MembersInjector.create(
        getRetrofitProvider, getContextProvider, getUserSharedPreferencesProvider);
  }

  @Override
  public void inject(ForgetPasswordActivity activity) {  
    forgetPasswordActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {  
    }

    public ForgetPasswordActivityComponent build() {  
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetPasswordActivityComponent(this);
    }

    /**
     * Fails fast on null with NullPointerException, which leaves build() to detect only the case
     * where this setter was never called.
     */
    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
