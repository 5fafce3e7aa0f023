/*
 * Wires the providers that LoginActivity injection needs. Builder collects the modules and the
 * AppComponent, and build() validates them before calling the private constructor, which runs
 * initialize once to create every provider in dependency order. inject then hands the activity to
 * a members injector that fills it with a presenter, a GreenDaoManager and a DataCache. The four
 * nested provider classes forward to AppComponent methods and turn a null result into a
 * NullPointerException.
 */
package com.branolin.watch.login;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.ActivityModule_ProvideViewFactory;
import com.midezo.adddevice.base.dagger.ActivityModule_ProviderLifecycleProviderFactory;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.dagger.BaseModule_ProvideDaoSessionFactory;
import com.midezo.adddevice.base.dagger.BaseModule_ProvideNetApiFactory;
import com.midezo.adddevice.base.dagger.BaseModule_ProvideRxUtilsFactory;
import com.midezo.adddevice.base.dagger.BaseModule_ProvideSpHelperFactory;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Object graph for LoginActivity. App-wide objects come from AppComponent; the rest come
 * from ActivityModule and BaseModule.
 */
public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Built from loginPresenterProvider, getGreenDaoManagerProvider and getDataCacheProvider, so
   * each inject call asks those providers again.
   */
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  /**
   * Shared by the DAO session provider and the activity injector, so both read the manager from
   * AppComponent.
   */
  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  /**
   * Used only to build the SpHelper provider.
   */
  private Provider<MyApplication> providesApplicationProvider;

  private Provider<SpHelper> provideSpHelperProvider;

  /**
   * Passed to both the presenter and the activity injector.
   */
  private Provider<DataCache> getDataCacheProvider;

  /**
   * Combines values asked for on each call (view, lifecycle, data cache) with the component's
   * cached RxHelper, net API, DAO session and SpHelper.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  /**
   * Private so that instances come only through Builder.build(), which has already checked the
   * required inputs.
   */
  private DaggerLoginComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before any provider built from it, for example
   * provideRetrofitProvider before provideNetApiProvider. Each factory receives the field's value
   * at the time of the call, and that value would still be null if it were assigned later.
   */
  private void initialize(final Builder builder) {

    // Unscoped, so the factory runs again on every get.
    this.provideViewProvider = ActivityModule_ProvideViewFactory.create(builder.activityModule);

    // Also unscoped; it reads the lifecycle from the ActivityModule on each get.
    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    // DoubleCheck caches the first instance, so each component holds a single RxHelper.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    // Asks AppComponent on every get; any caching is up to AppComponent.
    this.provideRetrofitProvider = new ProvideRetrofitProvider(builder.appComponent);

    // The net API is built once per component from the Retrofit builder.
    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));

    // Not wrapped in DoubleCheck, so AppComponent is asked for the manager on every get.
    this.getGreenDaoManagerProvider = new GetGreenDaoManagerProvider(builder.appComponent);

    // The first session made is cached, and every later get returns it, including for later
    // presenters.
    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(
                builder.baseModule, getGreenDaoManagerProvider));

    this.providesApplicationProvider = new ProvidesApplicationProvider(builder.appComponent);

    // The SpHelper is created once per component from the application object.
    this.provideSpHelperProvider =
        DoubleCheck.provider(
            BaseModule_ProvideSpHelperFactory.create(builder.baseModule, providesApplicationProvider));

    // Not cached; each get calls AppComponent.getDataCache().
    this.getDataCacheProvider = new GetDataCacheProvider(builder.appComponent);

    // The presenter is unscoped, so each injection gets a new one; noOp means none of its members
    // are injected.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.<LoginPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            provideNetApiProvider,
            provideDaoSessionProvider,
            provideSpHelperProvider,
            getDataCacheProvider);

    // Must be assigned last, because it uses the providers set above.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            loginPresenterProvider, getGreenDaoManagerProvider, getDataCacheProvider);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    // All field work is delegated to the injector built in initialize. The component keeps no
    // per-activity state of its own.
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  /**
   * Setting a value twice keeps the last one; build() reads the fields as they stand at that
   * moment.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private BaseModule baseModule;

    private AppComponent appComponent;

    private Builder() {}

    public LoginComponent build() {
      // ActivityModule and AppComponent are mandatory; BaseModule defaults to a new instance when
      // omitted.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // The default is written back into the builder, so a second build() reuses the same
      // BaseModule.
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() creates a new component with its own cached RxHelper, net API, DAO session
      // and SpHelper.
      return new DaggerLoginComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null module is rejected when set rather than at build.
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
   * One of four adapters that let AppComponent methods be passed where a Provider is expected;
   * each one keeps only the AppComponent reference.
   */
  private static class ProvideRetrofitProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    ProvideRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // A null from AppComponent throws here instead of being injected.
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for getGreenDaoManager(): a null manager throws on get.
   */
  private static class GetGreenDaoManagerProvider implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    GetGreenDaoManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GreenDaoManager get() {
      return Preconditions.checkNotNull(
          appComponent.getGreenDaoManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to providesApplication() with the same null check.
   */
  private static class ProvidesApplicationProvider implements Provider<MyApplication> {
    private final AppComponent appComponent;

    ProvidesApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MyApplication get() {
      return Preconditions.checkNotNull(
          appComponent.providesApplication(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getDataCache(). Because this is not cached, the presenter and the activity receive
   * whatever AppComponent returns on each separate call.
   */
  private static class GetDataCacheProvider implements Provider<DataCache> {
    private final AppComponent appComponent;

    GetDataCacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      return Preconditions.checkNotNull(
          appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
