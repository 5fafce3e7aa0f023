/*
 * Dependency graph for EditRalisActivity. Builder collects four modules and the parent
 * AppComponent, and build checks them. initialize then wires the providers once, and inject uses
 * them to fill the activity. Data flows from the modules and AppComponent into RailsModel and
 * AMapLocationModel, then into RailsPresenter, which the activity receives through its members
 * injector. LocationNetModule is created by default when unset; the other four inputs must be
 * supplied. None of these providers is wrapped in a cache here, so objects are made only when
 * injection asks for them.
 */
package com.dorrelix.location.function.rails;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.dao.DaoModule_ProvidesRailsDaoFactory;
import com.dorrelix.location.dao.gen.RailsDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.dorrelix.location.retrofit.LocationNetModule_ProvidesLocationNetApiFactory;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule_ProvidesLifecycleProviderFactory;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerEditRailsComponent implements EditRailsComponent {
  private MembersInjector<RailsPresenter> railsPresenterMembersInjector;

  private Provider<RailsContract.View> providesRailsViewProvider;

  private Provider<RailsDao> providesRailsDaoProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<LocationNetApi> providesLocationNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  /**
   * Fragment-event lifecycle provider, passed to RailsModel.
   */
  private Provider<LifecycleProvider<FragmentEvent>> providesLifecycleProvider;

  private Provider<RailsModel> railsModelProvider;

  private Provider<AMapLocationClient> providesAMapLocationClientProvider;

  private Provider<AMapLocationClientOption> providesAMapLocationClientOptionProvider;

  private Provider<AMapLocationModel> aMapLocationModelProvider;

  private Provider<RailsPresenter> railsPresenterProvider;

  private MembersInjector<EditRalisActivity> editRalisActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build after all of its checks pass.
   */
  private DaggerEditRailsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from providers created above it. For example, the
   * network API provider needs provideRetrofitProvider, and the presenter provider needs the model
   * and location providers. Only the wiring happens here; objects are created later, when inject
   * walks this chain.
   */
  private void initialize(final Builder builder) {

    this.railsPresenterMembersInjector = RailsPresenter_MembersInjector.create();

    this.providesRailsViewProvider =
        RailsPresenterModule_ProvidesRailsViewFactory.create(builder.railsPresenterModule);

    this.providesRailsDaoProvider = DaoModule_ProvidesRailsDaoFactory.create(builder.daoModule);

    // The Retrofit builder and DataCache come from the parent AppComponent, through the adapter
    // classes at the bottom, not from a module.
    this.provideRetrofitProvider =
        new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);

    this.providesLocationNetApiProvider =
        LocationNetModule_ProvidesLocationNetApiFactory.create(
            builder.locationNetModule, provideRetrofitProvider);

    this.getDataCacheProvider =
        new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);

    this.providesLifecycleProvider =
        RxFragProviderModule_ProvidesLifecycleProviderFactory.create(
            builder.rxFragProviderModule);

    this.railsModelProvider =
        RailsModel_Factory.create(
            providesRailsDaoProvider,
            providesLocationNetApiProvider,
            getDataCacheProvider,
            providesLifecycleProvider);

    // The AMap client and its options both come from the same RailsPresenterModule instance that
    // was given to the builder.
    this.providesAMapLocationClientProvider =
        RailsPresenterModule_ProvidesAMapLocationClientFactory.create(builder.railsPresenterModule);

    this.providesAMapLocationClientOptionProvider =
        RailsPresenterModule_ProvidesAMapLocationClientOptionFactory.create(
            builder.railsPresenterModule);

    this.aMapLocationModelProvider =
        AMapLocationModel_Factory.create(
            providesAMapLocationClientProvider, providesAMapLocationClientOptionProvider);

    this.railsPresenterProvider =
        RailsPresenter_Factory.create(
            railsPresenterMembersInjector,
            providesRailsViewProvider,
            railsModelProvider,
            aMapLocationModelProvider);

    // Last link in the chain: the activity's injector asks railsPresenterProvider for a presenter
    // each time injection runs.
    this.editRalisActivityMembersInjector =
        EditRalisActivity_MembersInjector.create(railsPresenterProvider);
  }

  @Override
  public void inject(EditRalisActivity editRalisActivity) {
    // Fills the activity's injected members through the provider chain set up in initialize.
    editRalisActivityMembersInjector.injectMembers(editRalisActivity);
  }

  public static final class Builder {
    private RailsPresenterModule railsPresenterModule;

    private DaoModule daoModule;

    private LocationNetModule locationNetModule;

    private RxFragProviderModule rxFragProviderModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: leaving out locationNetModule is fine because a default is created. Leaving out
     * daoModule throws IllegalStateException with DaoModule's class name.
     */
    public EditRailsComponent build() {
      if (railsPresenterModule == null) {
        throw new IllegalStateException(
            RailsPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (daoModule == null) {
        throw new IllegalStateException(DaoModule.class.getCanonicalName() + " must be set");
      }
      if (locationNetModule == null) {
        this.locationNetModule = new LocationNetModule();
      }
      if (rxFragProviderModule == null) {
        throw new IllegalStateException(
            RxFragProviderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditRailsComponent(this);
    }

    /**
     * Each setter rejects null at once, so build sees a module as null only when it was never set.
     */
    public Builder railsPresenterModule(RailsPresenterModule railsPresenterModule) {
      this.railsPresenterModule = Preconditions.checkNotNull(railsPresenterModule);
      return this;
    }

    public Builder daoModule(DaoModule daoModule) {
      this.daoModule = Preconditions.checkNotNull(daoModule);
      return this;
    }

    public Builder locationNetModule(LocationNetModule locationNetModule) {
      this.locationNetModule = Preconditions.checkNotNull(locationNetModule);
      return this;
    }

    public Builder rxFragProviderModule(RxFragProviderModule rxFragProviderModule) {
      this.rxFragProviderModule = Preconditions.checkNotNull(rxFragProviderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.provideRetrofit into a Provider; it calls that method on every get and
   * throws if it returns null.
   */
  private static class com_lk_baselibrary_dagger_AppComponent_provideRetrofit
      implements Provider<Retrofit.Builder> {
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

  /**
   * Same adaptation for the parent component's DataCache, also rejecting null.
   */
  private static class com_lk_baselibrary_dagger_AppComponent_getDataCache
      implements Provider<DataCache> {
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
