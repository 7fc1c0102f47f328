/*
 * Fills an EditAppActivity's injected fields with the Retrofit, Context and user SharedPreferences
 * that an AppComponent exposes. The Builder must be given an AppComponent before build(). The
 * constructor then wraps each of the three getters in a factory and passes the factories to the
 * activity's members injector, which inject(activity) runs.
 */
package com.example.lingyun.tongmeijixiao.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.lingyun.tongmeijixiao.activity.main.EditAppActivity;
import com.example.lingyun.tongmeijixiao.activity.main.EditAppActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerEditAppActivityComponent implements EditAppActivityComponent {
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<Context> getContextProvider;

  private Provider<SharedPreferences> getUserSharedPreferencesProvider;

  private MembersInjector<EditAppActivity> membersInjector;

  /**
   * Only Builder.build() calls this, after checking that an AppComponent was set; the assert has
   * effect only with assertions enabled.
   */
  private DaggerEditAppActivityComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Read once into a local that all three factories capture, so later changes to the builder do
    // not reach this component.
    final AppComponent appComponent = builder.appComponent;
    this.getRetrofitProvider = new Factory<Retrofit>() {
      @Override
      public Retrofit get() {
        // Nothing is cached: every get() calls the AppComponent again and turns a null result into
        // a NullPointerException carrying this message.
        return Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getContextProvider = new Factory<Context>() {
      @Override
      public Context get() {
        return Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getUserSharedPreferencesProvider = new Factory<SharedPreferences>() {
      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNull(appComponent.getUserSharedPreferences(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Must come after the three assignments above, since create() takes the provider field values
    // as they are now and they start out null.
    this.membersInjector = EditAppActivity_MembersInjector.create(getRetrofitProvider, getContextProvider, getUserSharedPreferencesProvider);
  }

  @Override
  public void inject(EditAppActivity activity) {  
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {  
    }

    public EditAppActivityComponent build() {  
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditAppActivityComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
