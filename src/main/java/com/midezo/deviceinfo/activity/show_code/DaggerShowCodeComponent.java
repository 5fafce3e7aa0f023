/*
 * Wires ShowCodeActivity's injected fields from a BaseModule and an AppComponent. The Builder
 * collects both, creates a default BaseModule when none was set, and refuses to build without an
 * AppComponent. initialize then chains providers so that the network API is built from the
 * AppComponent's Retrofit builder. The API and the Rx helper are each wrapped so they are created
 * once per component. inject hands an activity to the members injector, which asks the
 * AppComponent for the data cache on each call.
 */
package com.midezo.deviceinfo.activity.show_code;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideNetApiFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideRxUtilsFactory;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerShowCodeComponent implements ShowCodeComponent {
  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private MembersInjector<ShowCodeActivity> showCodeActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that
   * appComponent is present.
   */
  private DaggerShowCodeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck keeps the first value it produces, so every activity injected through the same
    // component receives the same JokeNetApi and RxHelper. A new component, such as the one
    // ShowCodeActivity builds in each onCreate, gets new ones.
    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(
                builder.baseModule, new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent)));
    this.provideRxUtilsProvider =
        DoubleCheck.provider(
            BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));
    // The data cache provider is not wrapped in DoubleCheck, so each injection calls getDataCache
    // on the AppComponent again.
    this.showCodeActivityMembersInjector =
        ShowCodeActivity_MembersInjector.create(
            new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent),
            provideNetApiProvider,
            provideRxUtilsProvider);
  }

  @Override
  public void inject(ShowCodeActivity showCodeActivity) {
    showCodeActivityMembersInjector.injectMembers(showCodeActivity);
  }

  public static final class Builder {
    private BaseModule baseModule;

    private AppComponent appComponent;

    private Builder() {}

    public ShowCodeComponent build() {
      // A missing BaseModule is quietly replaced with a default one, whereas a missing
      // AppComponent throws IllegalStateException.
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShowCodeComponent(this);
    }

    public Builder baseModule(BaseModule baseModule) {
      this.baseModule = Preconditions.checkNotNull(baseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts an AppComponent method to the Provider interface. A null from getDataCache becomes a
   * NullPointerException with the given message instead of a null field.
   */
  private static class com_lk_baselibrary_dagger_AppComponent_getDataCache implements Provider<DataCache> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_getDataCache(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      return Preconditions.checkNotNull(
          appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppComponent's Retrofit.Builder to the network API factory, with the same null
   * check.
   */
  private static class com_lk_baselibrary_dagger_AppComponent_provideRetrofit implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_provideRetrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
