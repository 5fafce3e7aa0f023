/*
 * Dagger component that builds and injects the location screen's objects. A Builder collects five
 * modules and defaults only the network module. The constructor then wires a graph of providers
 * once. AppComponent adapters supply the Retrofit builder, data cache and GreenDao manager, while
 * module factories supply the view, lifecycle provider, Rails DAO and AMap client parts. These
 * feed the LocationModel, AMapLocationModel and LocationPresenter factories, and the two inject
 * methods hand the resulting values to a LocationActivity or a LocationFragment through their
 * members injectors.
 */
package com.dorrelix.location.function.location;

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
import com.lk.baselibrary.managers.GreenDaoManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerLocationComponent implements LocationComponent {
  /**
   * All provider fields are set once in initialize and are read only while building other
   * providers or injectors.
   */
  private Provider<DataCache> getDataCacheProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<LocationPresenter> locationPresenterProvider;

  private MembersInjector<LocationPresenter> locationPresenterMembersInjector;

  private Provider<AMapLocationClient> providesAMapLocationClientProvider;

  private Provider<AMapLocationClientOption> providesAMapLocationClientOptionProvider;

  private Provider<AMapLocationModel> aMapLocationModelProvider;

  private Provider<LocationContract.View> providesLocationViewProvider;

  private Provider<LocationNetApi> providesLocationNetApiProvider;

  private Provider<LifecycleProvider<FragmentEvent>> providesLifecycleProvider;

  private Provider<RailsDao> providesRailsDaoProvider;

  private Provider<LocationModel> locationModelProvider;

  private MembersInjector<LocationActivity> locationActivityMembersInjector;

  private MembersInjector<LocationFragment> locationFragmentMembersInjector;

  private DaggerLocationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters, because each provider is created before any factory that takes it. For
    // example, the Retrofit adapter comes before the net API, and the net API, lifecycle, DAO and
    // data cache come before the LocationModel.
    this.locationPresenterMembersInjector = LocationPresenter_MembersInjector.create();
    this.providesLocationViewProvider =
        LocationPresenterModule_ProvidesLocationViewFactory.create(
            builder.locationPresenterModule);
    // The AppComponent is only stored here; its methods are called later, when a value is
    // requested.
    this.provideRetrofitProvider =
        new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);
    this.providesLocationNetApiProvider =
        LocationNetModule_ProvidesLocationNetApiFactory.create(
            builder.locationNetModule, provideRetrofitProvider);
    this.providesLifecycleProvider =
        RxFragProviderModule_ProvidesLifecycleProviderFactory.create(
            builder.rxFragProviderModule);
    this.providesRailsDaoProvider =
        DaoModule_ProvidesRailsDaoFactory.create(builder.daoModule);
    this.getDataCacheProvider =
        new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);
    // The model factory takes four inputs, so all four providers above must exist first.
    this.locationModelProvider =
        LocationModel_Factory.create(
            providesLocationNetApiProvider,
            providesLifecycleProvider,
            providesRailsDaoProvider,
            getDataCacheProvider);
    this.providesAMapLocationClientProvider =
        LocationPresenterModule_ProvidesAMapLocationClientFactory.create(
            builder.locationPresenterModule);
    this.providesAMapLocationClientOptionProvider =
        LocationPresenterModule_ProvidesAMapLocationClientOptionFactory.create(
            builder.locationPresenterModule);
    this.aMapLocationModelProvider =
        AMapLocationModel_Factory.create(
            providesAMapLocationClientProvider, providesAMapLocationClientOptionProvider);
    // The same net API and data cache providers feed both the model and the presenter directly.
    this.locationPresenterProvider =
        LocationPresenter_Factory.create(
            locationPresenterMembersInjector,
            providesLocationViewProvider,
            locationModelProvider,
            aMapLocationModelProvider,
            providesLocationNetApiProvider,
            getDataCacheProvider);
    // The activity and the fragment both draw their presenter from the same provider. No caching
    // wrapper is applied in this code, so each injection asks the factory again.
    this.locationActivityMembersInjector =
        LocationActivity_MembersInjector.create(locationPresenterProvider, getDataCacheProvider);
    this.getGreenDaoManagerProvider =
        new com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager(builder.appComponent);
    this.locationFragmentMembersInjector =
        LocationFragment_MembersInjector.create(
            locationPresenterProvider, getDataCacheProvider, getGreenDaoManagerProvider);
  }

  @Override
  public void inject(LocationActivity locationActivity) {
    locationActivityMembersInjector.injectMembers(locationActivity);
  }

  @Override
  public void inject(LocationFragment locationFragment) {
    locationFragmentMembersInjector.injectMembers(locationFragment);
  }

  public static final class Builder {
    private LocationPresenterModule locationPresenterModule;

    private LocationNetModule locationNetModule;

    private RxFragProviderModule rxFragProviderModule;

    private DaoModule daoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checked in build rather than in the setters. Four modules are required and throw
     * IllegalStateException naming the missing class, while a missing LocationNetModule is created
     * with its no-argument constructor.
     */
    public LocationComponent build() {
      if (locationPresenterModule == null) {
        throw new IllegalStateException(
            LocationPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (locationNetModule == null) {
        this.locationNetModule = new LocationNetModule();
      }
      if (rxFragProviderModule == null) {
        throw new IllegalStateException(
            RxFragProviderModule.class.getCanonicalName() + " must be set");
      }
      if (daoModule == null) {
        throw new IllegalStateException(DaoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLocationComponent(this);
    }

    /**
     * Each setter rejects null at once through checkNotNull and returns the builder for chaining.
     * Setting a module twice keeps the last one.
     */
    public Builder locationPresenterModule(LocationPresenterModule locationPresenterModule) {
      this.locationPresenterModule = Preconditions.checkNotNull(locationPresenterModule);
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
   * Adapts an AppComponent method into a Provider. The method is called on each get, and a null
   * result throws NullPointerException with the given message.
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

  /**
   * Same adapter shape, for the Retrofit builder that the net API factory consumes.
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
          appComponent.provideRetrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape, for the GreenDao manager, which only the fragment injector uses.
   */
  private static class com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager
      implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager(AppComponent appComponent) {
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
