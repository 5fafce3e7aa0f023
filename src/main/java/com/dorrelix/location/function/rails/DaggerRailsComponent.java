/*
 * Wires the rails screen with Dagger. The Builder collects the modules and the parent
 * AppComponent, and build() checks them. initialize() then creates one Provider per dependency,
 * passing each factory the providers it needs. The rails model is built from the DAO, the network
 * API, the data cache and the fragment lifecycle provider, and the presenter from the view, that
 * model and the location model. inject() hands a RailsActivity to a members injector that takes
 * its presenter from railsPresenterProvider.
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

public final class DaggerRailsComponent implements RailsComponent {
  private Provider<RailsContract.View> providesRailsViewProvider;

  private Provider<RailsDao> providesRailsDaoProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<LocationNetApi> providesLocationNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<LifecycleProvider<FragmentEvent>> providesLifecycleProvider;

  private Provider<RailsModel> railsModelProvider;

  private Provider<AMapLocationClient> providesAMapLocationClientProvider;

  private Provider<AMapLocationClientOption> providesAMapLocationClientOptionProvider;

  private Provider<AMapLocationModel> aMapLocationModelProvider;

  private Provider<RailsPresenter> railsPresenterProvider;

  private MembersInjector<RailsActivity> railsActivityMembersInjector;

  private MembersInjector<RailsPresenter> railsPresenterMembersInjector;

  /**
   * Reached only through Builder.build(), which has already rejected missing modules or supplied a
   * default, so initialize() may read every builder field without null checks.
   */
  private DaggerRailsComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    this.railsPresenterMembersInjector = RailsPresenter_MembersInjector.create();
    this.providesRailsViewProvider = RailsPresenterModule_ProvidesRailsViewFactory.create(builder.railsPresenterModule);
    this.providesRailsDaoProvider = DaoModule_ProvidesRailsDaoFactory.create(builder.daoModule);
    // Retrofit.Builder and DataCache come from the parent AppComponent through the small adapter
    // classes at the bottom, and are looked up again on each get().
    this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);
    // The network API provider depends on the Retrofit provider, so it is created after it.
    this.providesLocationNetApiProvider = LocationNetModule_ProvidesLocationNetApiFactory.create(builder.locationNetModule, provideRetrofitProvider);
    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);
    this.providesLifecycleProvider = RxFragProviderModule_ProvidesLifecycleProviderFactory.create(builder.rxFragProviderModule);
    this.railsModelProvider = RailsModel_Factory.create(providesRailsDaoProvider, providesLocationNetApiProvider, getDataCacheProvider, providesLifecycleProvider);
    this.providesAMapLocationClientProvider = RailsPresenterModule_ProvidesAMapLocationClientFactory.create(builder.railsPresenterModule);
    this.providesAMapLocationClientOptionProvider = RailsPresenterModule_ProvidesAMapLocationClientOptionFactory.create(builder.railsPresenterModule);
    this.aMapLocationModelProvider = AMapLocationModel_Factory.create(providesAMapLocationClientProvider, providesAMapLocationClientOptionProvider);
    this.railsPresenterProvider = RailsPresenter_Factory.create(railsPresenterMembersInjector, providesRailsViewProvider, railsModelProvider, aMapLocationModelProvider);
    // The activity injector needs the finished presenter provider, so it is created last.
    this.railsActivityMembersInjector = RailsActivity_MembersInjector.create(railsPresenterProvider);
  }

  @Override
  public void inject(RailsActivity railsActivity) {
    // Fills the activity's injected fields, including a presenter obtained from
    // railsPresenterProvider at this moment.
    railsActivityMembersInjector.injectMembers(railsActivity);
  }

  public static final class Builder {
    private RailsPresenterModule railsPresenterModule;

    private DaoModule daoModule;

    private LocationNetModule locationNetModule;

    private RxFragProviderModule rxFragProviderModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * locationNetModule is the only optional part and falls back to a new LocationNetModule. Any
     * other missing part throws IllegalStateException naming the missing class.
     */
    public RailsComponent build() {  
      if (railsPresenterModule == null) {
        throw new IllegalStateException(RailsPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (daoModule == null) {
        throw new IllegalStateException(DaoModule.class.getCanonicalName() + " must be set");
      }
      if (locationNetModule == null) {
        this.locationNetModule = new LocationNetModule();
      }
      if (rxFragProviderModule == null) {
        throw new IllegalStateException(RxFragProviderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRailsComponent(this);
    }

    /**
     * Each setter rejects null through checkNotNull, so a module cannot be cleared. A second call
     * replaces the earlier value, and the builder is returned for chaining.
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
   * Adapts AppComponent.getDataCache() to a Provider. A null result makes get() throw with the
   * message below instead of passing null on to the rails model.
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
   * Same adapter for AppComponent.provideRetrofit(), which feeds the network API factory.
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
}
