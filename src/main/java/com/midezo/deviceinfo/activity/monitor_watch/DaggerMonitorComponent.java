/*
 * Builds the remote-monitor screen's graph and injects it into MonitorActivity. The Builder
 * gathers the activity module, base module and app component, build checks them, and initialize
 * assigns each provider before the factories that take it. RxHelper and JokeNetApi are held in
 * DoubleCheck, so there is one of each per component, while the view, lifecycle, Retrofit builder
 * and data cache are fetched on each get. inject then sets a presenter drawn from the unscoped
 * presenter provider.
 */
package com.midezo.deviceinfo.activity.monitor_watch;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.ActivityModule_ProvideViewFactory;
import com.midezo.deviceinfo.base.dagger.ActivityModule_ProviderLifecycleProviderFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideNetApiFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideRxUtilsFactory;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Wires MonitorActivity: its presenter and injected fields come from activity-level, base-level and
 * app-level providers.
 */
public final class DaggerMonitorComponent implements MonitorComponent {
  /**
   * All provider fields are assigned once in initialize and read only by later providers and by
   * inject.
   */
  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  /**
   * Used only by the net API factory.
   */
  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  /**
   * Depends on the five providers above, so it comes after them.
   */
  private Provider<MonitorPresenter> monitorPresenterProvider;

  /**
   * Top of the chain: it holds the presenter provider, which holds the rest.
   */
  private MembersInjector<MonitorActivity> monitorActivityMembersInjector;

  private DaggerMonitorComponent(Builder builder) {
    // This check runs only with assertions enabled; build never passes null.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Set the modules on the returned builder, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A provider is assigned before any factory that takes it, since factories keep the provider
   * reference they get at create time.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideViewProvider =
        ActivityModule_ProvideViewFactory.create(builder.activityModule);
    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);
    // DoubleCheck stores the first RxHelper, and every later get in this component reuses it.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));
    // Adapts the dependency component, so AppComponent.provideRetrofit runs on every get.
    this.provideRetrofitProvider =
        new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);
    // The factory keeps the Retrofit provider it receives, so that provider must be set before
    // this line; the API is created at most once per component.
    this.provideNetApiProvider =
        DoubleCheck.provider(BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));
    this.getDataCacheProvider =
        new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);
    // Not cached: every get builds a new presenter.
    this.monitorPresenterProvider =
        MonitorPresenter_Factory.create(
            MembersInjectors.<MonitorPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            provideNetApiProvider,
            getDataCacheProvider);
    // Comes last because it needs the presenter provider.
    this.monitorActivityMembersInjector =
        MonitorActivity_MembersInjector.create(monitorPresenterProvider);
  }

  @Override
  public void inject(MonitorActivity activity) {
    // An unscoped presenter provider means a repeated inject replaces the activity's presenter
    // with a new one.
    monitorActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private BaseModule baseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * activityModule and appComponent are required; baseModule falls back to a new BaseModule.
     */
    public MonitorComponent build() {
      // A missing activity module fails with its canonical class name in the message.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // The base module can be defaulted because it needs no constructor arguments.
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      // Required, because the Retrofit and data-cache adapters call into it.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // initialize reads the three builder fields directly.
      return new DaggerMonitorComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null throws NullPointerException here, before build is ever reached.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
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
   * Adapts an AppComponent method into a Provider; the method is called on each get.
   */
  private static class com_lk_baselibrary_dagger_AppComponent_provideRetrofit implements Provider<Retrofit.Builder> {
    /**
     * Fixed at construction; all gets use this same instance.
     */
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_provideRetrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // A null from the app component is turned into a NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for getDataCache that caches nothing, so each new presenter triggers a fresh call.
   */
  private static class com_lk_baselibrary_dagger_AppComponent_getDataCache implements Provider<DataCache> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_getDataCache(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      // A null data cache fails here instead of reaching the presenter.
      return Preconditions.checkNotNull(
          appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
