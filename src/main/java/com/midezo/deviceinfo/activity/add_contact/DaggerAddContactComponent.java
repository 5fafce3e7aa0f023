/*
 * Dagger implementation of AddContactComponent. The Builder collects the activity module, an
 * optional base module and the app component. Construction runs initialize once, turning each
 * binding into a Provider. inject hands the activity to a single members injector built from four
 * of those providers. The net API and RxHelper providers are wrapped in DoubleCheck, so each
 * component instance creates them once. The Retrofit builder, data cache and lifecycle provider
 * are fetched again on every get.
 */
package com.midezo.deviceinfo.activity.add_contact;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.ActivityModule_ProviderLifecycleProviderFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideNetApiFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideRxUtilsFactory;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Wires AddContactActivity: its injected fields come from activity-level, base-level and
 * app-level providers.
 */
public final class DaggerAddContactComponent implements AddContactComponent {
  /**
   * Used only as input to provideNetApiProvider; it is never injected into the activity directly.
   */
  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  /**
   * Not cached: every get calls AppComponent.getDataCache again.
   */
  private Provider<DataCache> getDataCacheProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  /**
   * Built last in initialize, once all four providers it takes already exist.
   */
  private MembersInjector<AddContactActivity> addContactActivityMembersInjector;

  /**
   * Reachable only through Builder.build, which has already checked the required parts.
   */
  private DaggerAddContactComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A provider is assigned before any factory that takes it, since factories keep the provider
   * reference they get at create time.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideRetrofitProvider =
        new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);
    // DoubleCheck lets the first get create the API and makes every later get return that same
    // instance, even across threads.
    this.provideNetApiProvider =
        DoubleCheck.provider(BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));
    // Gives one RxHelper per component instance, so repeated injections through this component see
    // the same object.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));
    this.getDataCacheProvider =
        new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);
    // Unscoped: each get asks the module again, and the module returns its stored reference.
    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);
    this.addContactActivityMembersInjector =
        AddContactActivity_MembersInjector.create(provideNetApiProvider, provideRxUtilsProvider, getDataCacheProvider, providerLifecycleProvider);
  }

  @Override
  public void inject(AddContactActivity activity) {
    // Pulls every value from its provider on each call. Scoped providers hand back their cached
    // instance; the others fetch anew.
    addContactActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private BaseModule baseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * activityModule and appComponent are required; baseModule falls back to a new BaseModule.
     */
    public AddContactComponent build() {
      // Checks run in this order, so a missing activity module is reported even when appComponent
      // is also missing.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // BaseModule is the only part build can create by itself, using its no-argument constructor.
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddContactComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument is rejected here with a NullPointerException, not later at build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder baseModule(BaseModule baseModule) {
      // A module set here is kept, and build creates no default BaseModule.
      this.baseModule = Preconditions.checkNotNull(baseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts an AppComponent method into a Provider; the method is called on each get.
   */
  private static class com_lk_baselibrary_dagger_AppComponent_provideRetrofit implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_provideRetrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // A null from AppComponent turns into a NullPointerException with this message on each get.
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the DataCache binding: nothing is cached, so each get reaches
   * AppComponent.getDataCache.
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
}
