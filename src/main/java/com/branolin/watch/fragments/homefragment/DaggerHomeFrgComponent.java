/*
 * Builds HomeFragment's dependencies. Builder checks the modules, initialize wires the providers,
 * and inject hands the fragment injector the GreenDaoManager, DataCache and HomeFrgPresenter
 * providers. The presenter is built from HomeFrgModule's view and FragmentEvent lifecycle
 * provider, a HomeNetApi shared within the component, and the DataCache. Providers backed by
 * AppComponent call it on every get and reject null results.
 */
package com.branolin.watch.fragments.homefragment;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.branolin.watch.net.HomeBaseModule;
import com.branolin.watch.net.HomeBaseModule_ProvidesChatNetApiFactory;
import com.branolin.watch.net.HomeNetApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Component that injects HomeFragment. Providers are wired once in initialize and reused for each
 * inject call.
 */
public final class DaggerHomeFrgComponent implements HomeFrgComponent {
  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DataCache> getDataCacheProvider;

  private MembersInjector<HomeFrgPresenter> homeFrgPresenterMembersInjector;

  private Provider<HomeFrgContract.View> providesViewProvider;

  private Provider<LifecycleProvider<FragmentEvent>> providerLifecycleProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<HomeNetApi> providesChatNetApiProvider;

  private Provider<HomeFrgPresenter> homeFrgPresenterProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  /**
   * Only reachable through build(), after the required modules have been checked.
   */
  private DaggerHomeFrgComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // GreenDaoManager goes only to the fragment's injector; the presenter factory below does not
    // take it.
    this.getGreenDaoManagerProvider = new GreenDaoManagerProvider(builder.appComponent);
    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);
    // Passed into the presenter factory below, which applies it to each presenter it builds.
    this.homeFrgPresenterMembersInjector = HomeFrgPresenter_MembersInjector.create();
    // The view and lifecycle provider come from the HomeFrgModule given to the builder.
    this.providesViewProvider = HomeFrgModule_ProvidesViewFactory.create(builder.homeFrgModule);
    this.providerLifecycleProvider =
        HomeFrgModule_ProviderLifecycleProviderFactory.create(builder.homeFrgModule);
    // Must be assigned before the HomeNetApi provider, which reads it.
    this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);
    // One HomeNetApi per component, built on first use.
    this.providesChatNetApiProvider =
        DoubleCheck.provider(
            HomeBaseModule_ProvidesChatNetApiFactory.create(
                builder.homeBaseModule, provideRetrofitProvider));
    // Unscoped: each injection constructs a new presenter.
    this.homeFrgPresenterProvider =
        HomeFrgPresenter_Factory.create(
            homeFrgPresenterMembersInjector,
            providesViewProvider,
            providerLifecycleProvider,
            providesChatNetApiProvider,
            getDataCacheProvider);
    // Assigned last because it needs the presenter provider built just above.
    this.homeFragmentMembersInjector =
        HomeFragment_MembersInjector.create(
            getGreenDaoManagerProvider, getDataCacheProvider, homeFrgPresenterProvider);
  }

  @Override
  public void inject(HomeFragment fragment) {
    // Repeated calls reuse the same providers, so every fragment injected here shares one
    // HomeNetApi but gets its own presenter.
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private HomeFrgModule homeFrgModule;

    private HomeBaseModule homeBaseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * homeBaseModule defaults to a new instance, but homeFrgModule and appComponent must be set.
     */
    public HomeFrgComponent build() {
      // A missing homeFrgModule throws before homeBaseModule receives its default.
      if (homeFrgModule == null) {
        throw new IllegalStateException(HomeFrgModule.class.getCanonicalName() + " must be set");
      }
      if (homeBaseModule == null) {
        this.homeBaseModule = new HomeBaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeFrgComponent(this);
    }

    public Builder homeFrgModule(HomeFrgModule homeFrgModule) {
      // Null is rejected here at once with a NullPointerException.
      this.homeFrgModule = Preconditions.checkNotNull(homeFrgModule);
      return this;
    }

    public Builder homeBaseModule(HomeBaseModule homeBaseModule) {
      this.homeBaseModule = Preconditions.checkNotNull(homeBaseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.provideRetrofit to a Provider, turning a null result into a
   * NullPointerException.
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
   * Same adapter for AppComponent.getDataCache.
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
