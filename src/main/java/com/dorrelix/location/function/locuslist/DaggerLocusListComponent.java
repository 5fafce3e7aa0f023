/*
 * Builds the object graph for the locus list screen. The Builder collects modules and the
 * app-level component, initialize turns them into a chain of providers, and inject gives the
 * activity its presenter. The app component's Retrofit builder feeds the network API; that API,
 * the DAO, the data cache and the fragment lifecycle provider feed the model. The model and the
 * view from the presenter module feed the presenter, which is finally assigned to the activity.
 * build must be called after the required modules are set; only the network module has a default.
 */
package com.dorrelix.location.function.locuslist;

import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.dao.DaoModule_ProvidesAmountDaoFactory;
import com.dorrelix.location.dao.gen.AmountDao;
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

public final class DaggerLocusListComponent implements LocusListComponent {
  private Provider<LocationNetApi> providesLocationNetApiProvider;
  private Provider<Retrofit.Builder> provideRetrofitProvider;
  private MembersInjector<LocusListPresenter> locusListPresenterMembersInjector;
  private Provider<LocusListContract.View> providesLocusListViewProvider;
  private Provider<LocusListModel> locusListModelProvider;
  private Provider<AmountDao> providesAmountDaoProvider;
  private Provider<DataCache> getDataCacheProvider;
  private Provider<LifecycleProvider<FragmentEvent>> providesLifecycleProvider;
  private Provider<LocusListPresenter> locusListPresenterProvider;
  private MembersInjector<LocusListActivity> locusListActivityMembersInjector;

  private DaggerLocusListComponent(Builder builder) {
    // The constructor is private and only build calls it, passing itself, so the builder is never
    // null here; the assert only runs when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Providers are created in dependency order. Each factory receives fields already assigned
    // above, so moving an assignment below one of its users would hand that factory a null
    // provider.
    this.locusListPresenterMembersInjector =
        LocusListPresenter_MembersInjector.create();
    this.providesLocusListViewProvider =
        LocusListPresenterModule_ProvidesLocusListViewFactory.create(
            builder.locusListPresenterModule);
    // The Retrofit builder and the data cache come from the app component through the adapter
    // classes below, not from a module.
    this.provideRetrofitProvider =
        new ProvideRetrofitProvider(builder.appComponent);
    this.providesLocationNetApiProvider =
        LocationNetModule_ProvidesLocationNetApiFactory.create(
            builder.locationNetModule, provideRetrofitProvider);
    this.providesAmountDaoProvider =
        DaoModule_ProvidesAmountDaoFactory.create(builder.daoModule);
    this.getDataCacheProvider = new GetDataCacheProvider(builder.appComponent);
    this.providesLifecycleProvider =
        RxFragProviderModule_ProvidesLifecycleProviderFactory.create(
            builder.rxFragProviderModule);
    // The model's four dependencies come from three modules and the app component; each is passed
    // as a provider rather than as a value.
    this.locusListModelProvider =
        LocusListModel_Factory.create(
            providesLocationNetApiProvider,
            providesAmountDaoProvider,
            getDataCacheProvider,
            providesLifecycleProvider);
    // The presenter factory also receives the presenter's members injector, so fields on the
    // presenter can be filled after construction.
    this.locusListPresenterProvider =
        LocusListPresenter_Factory.create(
            locusListPresenterMembersInjector,
            providesLocusListViewProvider,
            locusListModelProvider);
    this.locusListActivityMembersInjector =
        LocusListActivity_MembersInjector.create(locusListPresenterProvider);
  }

  @Override
  public void inject(LocusListActivity activity) {
    // Each call asks the presenter provider for a presenter and stores it in the activity's field.
    locusListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Adapts the app component's Retrofit method to a Provider. Each get calls the component again,
   * and a null result throws a NullPointerException carrying the message below.
   */
  private static class ProvideRetrofitProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    ProvideRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adaptation for the data cache: a new call to the component on every get, with null
   * rejected.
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

  /**
   * Setters reject null at once and return the builder for chaining, so calls can come in any
   * order; only build checks completeness.
   */
  public static final class Builder {
    private LocusListPresenterModule locusListPresenterModule;
    private DaoModule daoModule;
    private AppComponent appComponent;
    private LocationNetModule locationNetModule;
    private RxFragProviderModule rxFragProviderModule;

    private Builder() {}

    /**
     * Checks run in a fixed order (presenter module, network module, DAO, lifecycle, app
     * component), so when several are missing the first one in that order is named. A missing
     * network module is silently created instead of failing.
     */
    public LocusListComponent build() {
      if (locusListPresenterModule == null) {
        throw new IllegalStateException(
            LocusListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (locationNetModule == null) {
          locationNetModule = new LocationNetModule();
      }
      if (daoModule == null) {
        throw new IllegalStateException(DaoModule.class.getCanonicalName() + " must be set");
      }
      if (rxFragProviderModule == null) {
        throw new IllegalStateException(
            RxFragProviderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLocusListComponent(this);
    }

    public Builder locusListPresenterModule(LocusListPresenterModule locusListPresenterModule) {
      this.locusListPresenterModule = Preconditions.checkNotNull(locusListPresenterModule);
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
}
