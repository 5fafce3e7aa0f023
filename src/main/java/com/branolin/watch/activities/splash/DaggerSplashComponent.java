/*
 * Builds the object graph for SplashActivity. Builder collects the modules and the AppComponent,
 * initialize wires one Provider per dependency, and inject hands the activity its DataCache and a
 * SplashPresenter. DataCache, Retrofit.Builder and GreenDaoManager are read from AppComponent on
 * each get, the view and lifecycle come from SplashModule, and HomeNetApi is built from the
 * Retrofit builder. Providers are assigned in dependency order, so each one exists before any
 * factory that takes it.
 */
package com.branolin.watch.activities.splash;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.branolin.watch.net.HomeBaseModule;
import com.branolin.watch.net.HomeBaseModule_ProvidesChatNetApiFactory;
import com.branolin.watch.net.HomeNetApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Wires SplashActivity's dependencies. It is built only through Builder.
 */
public final class DaggerSplashComponent implements SplashComponent {
  private Provider<DataCache> getDataCacheProvider;

  private MembersInjector<SplashPresenter> splashPresenterMembersInjector;

  private Provider<SplashContract.View> providesViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<HomeNetApi> providesChatNetApiProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<SplashPresenter> splashPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  /**
   * Only build() reaches this, after it has checked the required modules.
   */
  private DaggerSplashComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Reads through to appComponent on every get, so any caching is AppComponent's own.
    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);

    // setupListener runs on each new presenter.
    this.splashPresenterMembersInjector = SplashPresenter_MembersInjector.create();

    this.providesViewProvider = SplashModule_ProvidesViewFactory.create(builder.splashModule);

    this.providerLifecycleProvider =
        SplashModule_ProviderLifecycleProviderFactory.create(builder.splashModule);

    // Must be assigned before the HomeNetApi factory below, which takes it as an argument.
    this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);

    // HomeNetApi is @PerActivity: one lazily built instance per component.
    this.providesChatNetApiProvider =
        DoubleCheck.provider(
            HomeBaseModule_ProvidesChatNetApiFactory.create(
                builder.homeBaseModule, provideRetrofitProvider));

    this.getGreenDaoManagerProvider = new GreenDaoManagerProvider(builder.appComponent);

    // Not scoped, so every injection creates a new SplashPresenter.
    this.splashPresenterProvider =
        SplashPresenter_Factory.create(
            splashPresenterMembersInjector,
            providesViewProvider,
            providerLifecycleProvider,
            providesChatNetApiProvider,
            getDataCacheProvider,
            getGreenDaoManagerProvider);

    // Assigned last because it takes the presenter provider built just above.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(getDataCacheProvider, splashPresenterProvider);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    // Every call reuses the wiring from initialize, so two activities injected here share one
    // HomeNetApi but get separate presenters.
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  public static final class Builder {
    private HomeBaseModule homeBaseModule;

    private SplashModule splashModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * splashModule and appComponent are required. A missing homeBaseModule is default-constructed.
     */
    public SplashComponent build() {
      if (homeBaseModule == null) {
        this.homeBaseModule = new HomeBaseModule();
      }
      // The setters already reject null, so these checks only catch a setter that was never
      // called.
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    public Builder homeBaseModule(HomeBaseModule homeBaseModule) {
      // Preconditions.checkNotNull throws NullPointerException on a null argument.
      this.homeBaseModule = Preconditions.checkNotNull(homeBaseModule);
      return this;
    }

    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.getDataCache to a Provider and turns a null result into a
   * NullPointerException with the message below.
   */
  private static class DataCacheProvider implements Provider<DataCache> {
    private final AppComponent appComponent;

    DataCacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      return Preconditions.checkNotNull(
          appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for AppComponent.provideRetrofit.
   */
  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for AppComponent.getGreenDaoManager.
   */
  private static class GreenDaoManagerProvider implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    GreenDaoManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GreenDaoManager get() {
      return Preconditions.checkNotNull(
          appComponent.getGreenDaoManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
