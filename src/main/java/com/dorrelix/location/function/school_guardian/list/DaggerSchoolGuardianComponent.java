/*
 * Builds the object graph for the school guardian screen and injects it into ChildWatchActivity.
 * The Builder collects five modules or components and checks them in build(). initialize() then
 * chains providers so that each one is created before the providers that take it: a Retrofit
 * builder from AppComponent feeds the net API; the DAO, net API, DataCache and lifecycle provider
 * feed the model; the view and model feed the presenter. inject() hands that presenter provider's
 * output to the activity's members injector. A component exists only through builder().build(),
 * and is used by calling inject with the activity.
 */
package com.dorrelix.location.function.school_guardian.list;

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

@SuppressWarnings("unchecked")
public final class DaggerSchoolGuardianComponent implements SchoolGuardianComponent {
  private Provider<RailsDao> providesRailsDaoProvider;

  /**
   * Wraps AppComponent.provideRetrofit; it is the only input of providesLocationNetApiProvider.
   */
  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<LocationNetApi> providesLocationNetApiProvider;

  /**
   * Wraps AppComponent.getDataCache; the model reads the user's open id and access token from it
   * when constructed.
   */
  private Provider<DataCache> getDataCacheProvider;

  private Provider<LifecycleProvider<FragmentEvent>> providesLifecycleProvider;

  private Provider<SchoolGuardianModel> schoolGuardianModelProvider;

  private Provider<SchoolGuardianContract.View> providesRailsListViewProvider;

  /**
   * Passed into the presenter factory so each presenter gets its own members filled after
   * construction.
   */
  private MembersInjector<SchoolGuardianPresenter> schoolGuardianPresenterMembersInjector;

  private Provider<SchoolGuardianPresenter> schoolGuardianPresenterProvider;

  /**
   * The one injector inject() uses; it draws a presenter from schoolGuardianPresenterProvider for
   * each injected activity.
   */
  private MembersInjector<ChildWatchActivity> childWatchActivityMembersInjector;

  /**
   * Reached only from Builder.build(), which has already rejected missing required modules.
   */
  private DaggerSchoolGuardianComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignment order matters: a provider passed to a later factory must already be assigned,
   * or that factory would capture null. For example, provideRetrofitProvider is set before
   * providesLocationNetApiProvider, and the model provider is set before the presenter provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.schoolGuardianPresenterMembersInjector = SchoolGuardianPresenter_MembersInjector.create();

    this.providesRailsListViewProvider =
        SchoolGuardianPresenterModule_ProvidesRailsListViewFactory.create(
            builder.schoolGuardianPresenterModule);

    this.providesRailsDaoProvider = DaoModule_ProvidesRailsDaoFactory.create(builder.daoModule);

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

    // The four providers are given in the parameter order of SchoolGuardianModel's constructor:
    // DAO, net API, DataCache, lifecycle provider.
    this.schoolGuardianModelProvider =
        SchoolGuardianModel_Factory.create(
            providesRailsDaoProvider,
            providesLocationNetApiProvider,
            getDataCacheProvider,
            providesLifecycleProvider);

    this.schoolGuardianPresenterProvider =
        SchoolGuardianPresenter_Factory.create(
            schoolGuardianPresenterMembersInjector,
            providesRailsListViewProvider,
            schoolGuardianModelProvider);

    this.childWatchActivityMembersInjector =
        ChildWatchActivity_MembersInjector.create(schoolGuardianPresenterProvider);
  }

  @Override
  public void inject(ChildWatchActivity activity) {
    childWatchActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SchoolGuardianPresenterModule schoolGuardianPresenterModule;

    private DaoModule daoModule;

    private LocationNetModule locationNetModule;

    private RxFragProviderModule rxFragProviderModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks run in declaration order, so a builder with only daoModule set fails on
     * SchoolGuardianPresenterModule first. locationNetModule is the one optional module and
     * defaults to a new instance; the other four throw IllegalStateException naming the missing
     * class.
     */
    public SchoolGuardianComponent build() {
      if (schoolGuardianPresenterModule == null) {
        throw new IllegalStateException(
            SchoolGuardianPresenterModule.class.getCanonicalName() + " must be set");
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
      return new DaggerSchoolGuardianComponent(this);
    }

    /**
     * Each setter rejects null at once through checkNotNull, so a null argument fails here and an
     * omitted call fails later in build().
     */
    public Builder schoolGuardianPresenterModule(
        SchoolGuardianPresenterModule schoolGuardianPresenterModule) {
      this.schoolGuardianPresenterModule =
          Preconditions.checkNotNull(schoolGuardianPresenterModule);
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
   * Adapts a component method to a Provider; each get() calls the component again and turns a null
   * result into an exception with the given message.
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

  /**
   * Same adapter shape as above, for the Retrofit builder; the net API factory is its only user.
   */
  private static class com_lk_baselibrary_dagger_AppComponent_provideRetrofit implements Provider<Retrofit.Builder> {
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
}
