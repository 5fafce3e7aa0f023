/*
 * Builds the objects a RailsListActivity needs and hands it a RailsListPresenter. The Builder
 * collects the modules and the AppComponent and checks that the required ones are present. The
 * constructor then wires the providers in initialize, in dependency order. When inject runs, the
 * activity injector asks the presenter provider for a presenter. That presenter is built from the
 * view provider and a model, which is itself built from the DAO, the network API, the data cache
 * and the lifecycle provider. The Retrofit builder and the data cache are read from the
 * AppComponent through two nested Provider adapters.
 */
package com.dorrelix.location.function.railslist;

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

public final class DaggerRailsListComponent implements RailsListComponent {
  /**
   * The providers and injectors below are assigned only in initialize, and the constructor is its
   * only caller.
   */
  private Provider<RailsListPresenter> railsListPresenterProvider;

  private MembersInjector<RailsListPresenter> railsListPresenterMembersInjector;

  private MembersInjector<RailsListActivity> railsListActivityMembersInjector;

  private Provider<RailsListContract.View> providesRailsListViewProvider;

  private Provider<RailsListModel> railsListModelProvider;

  private Provider<LifecycleProvider<FragmentEvent>> providesLifecycleProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<RailsDao> providesRailsDaoProvider;

  private Provider<LocationNetApi> providesLocationNetApiProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  /**
   * Private, so instances come only from Builder.build after its checks pass; the assert has an
   * effect only when JVM assertions are enabled.
   */
  private DaggerRailsListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here, because each factory keeps the provider objects passed to it, so a
   * provider must be assigned before it is handed on. For example, railsListModelProvider is built
   * from four earlier providers and railsListPresenterProvider is built from it; swapping those
   * two steps would pass a null field into RailsListPresenter_Factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.railsListPresenterMembersInjector = RailsListPresenter_MembersInjector.create();
    this.providesRailsListViewProvider =
        RailsListPresenterModule_ProvidesRailsListViewFactory.create(
            builder.railsListPresenterModule);
    this.providesRailsDaoProvider = DaoModule_ProvidesRailsDaoFactory.create(builder.daoModule);
    // Nothing is fetched from the AppComponent at this point; the Retrofit builder and the data
    // cache are read from it each time their provider's get runs.
    this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);
    this.providesLocationNetApiProvider =
        LocationNetModule_ProvidesLocationNetApiFactory.create(
            builder.locationNetModule, provideRetrofitProvider);
    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);
    this.providesLifecycleProvider =
        RxFragProviderModule_ProvidesLifecycleProviderFactory.create(builder.rxFragProviderModule);
    // The model receives, in this order, the DAO, network API, data cache and lifecycle providers.
    this.railsListModelProvider =
        RailsListModel_Factory.create(
            providesRailsDaoProvider,
            providesLocationNetApiProvider,
            getDataCacheProvider,
            providesLifecycleProvider);
    this.railsListPresenterProvider =
        RailsListPresenter_Factory.create(
            railsListPresenterMembersInjector,
            providesRailsListViewProvider,
            railsListModelProvider);
    this.railsListActivityMembersInjector =
        RailsListActivity_MembersInjector.create(railsListPresenterProvider);
  }

  @Override
  public void inject(RailsListActivity activity) {
    // Sets the activity's presenter field through the injector, which asks
    // railsListPresenterProvider for a presenter.
    railsListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RailsListPresenterModule railsListPresenterModule;

    private DaoModule daoModule;

    private LocationNetModule locationNetModule;

    private RxFragProviderModule rxFragProviderModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Four of the five dependencies are required; only LocationNetModule falls back to a new
     * instance from its no-argument constructor. For example, a builder given everything except
     * daoModule throws IllegalStateException with DaoModule's canonical name followed by " must be
     * set".
     */
    public RailsListComponent build() {
      if (railsListPresenterModule == null) {
        throw new IllegalStateException(
            RailsListPresenterModule.class.getCanonicalName() + " must be set");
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
      return new DaggerRailsListComponent(this);
    }

    public Builder railsListPresenterModule(
        RailsListPresenterModule railsListPresenterModule) {
      // checkNotNull rejects null at the setter, so build only ever sees unset modules, never
      // modules set to null.
      this.railsListPresenterModule = Preconditions.checkNotNull(railsListPresenterModule);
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
   * Adapts an AppComponent method to a Provider: every get calls getDataCache again and throws
   * with the message below if it returns null.
   */
  private static class DataCacheProvider implements Provider<DataCache> {
    private final AppComponent appComponent;

    DataCacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      return Preconditions.checkNotNull(
          appComponent.getDataCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the Retrofit builder: each get calls provideRetrofit and rejects a null
   * result.
   */
  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
