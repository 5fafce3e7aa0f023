/*
 * Wires the locus screen's object graph. A builder collects four modules and an app-level
 * component; initialize then chains providers from the raw sources (view, Retrofit builder, DAO,
 * data cache, lifecycle provider) into a LocusModel provider, then a LocusPresenter provider, then
 * the activity's members injector. inject is the only operation, and it sets the activity's
 * presenter field. None of these providers is wrapped in a cache, so each inject builds a fresh
 * presenter and model chain.
 */
package com.dorrelix.location.function.locus;

import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.dao.DaoModule_ProvidesLocusDaoFactory;
import com.dorrelix.location.dao.gen.LocusDao;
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

public final class DaggerLocusComponent implements LocusComponent {
  private Provider<LocusContract.View> providesLocusViewProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<LocationNetApi> providesLocationNetApiProvider;

  private Provider<LocusDao> providesLocusDaoProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<LifecycleProvider<FragmentEvent>> providesLifecycleProvider;

  private Provider<LocusModel> locusModelProvider;

  private MembersInjector<LocusPresenter> locusPresenterMembersInjector;

  private Provider<LocusPresenter> locusPresenterProvider;

  private MembersInjector<LocusActivity> locusActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build after its null checks have passed.
   */
  private DaggerLocusComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each create call captures the provider reference it is given at that moment, so
   * a provider must be assigned before any later factory that uses it; moving locusModelProvider
   * below locusPresenterProvider would hand null to LocusPresenter_Factory.
   */
  private void initialize(final Builder builder) {

    // Needs no dependencies, so it is created before anything else.
    this.locusPresenterMembersInjector = LocusPresenter_MembersInjector.create();

    this.providesLocusViewProvider =
        LocusPresenterModule_ProvidesLocusViewFactory.create(builder.locusPresenterModule);

    // The Retrofit builder comes from the app component rather than a module, through a nested
    // adapter that rejects a null return.
    this.provideRetrofitProvider =
        new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);

    // The network API is produced from the network module together with the Retrofit builder
    // supplied just above.
    this.providesLocationNetApiProvider =
        LocationNetModule_ProvidesLocationNetApiFactory.create(
            builder.locationNetModule, provideRetrofitProvider);

    this.providesLocusDaoProvider =
        DaoModule_ProvidesLocusDaoFactory.create(builder.daoModule);

    this.getDataCacheProvider =
        new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);

    // The lifecycle provider comes from the fragment given to RxFragProviderModule.
    this.providesLifecycleProvider =
        RxFragProviderModule_ProvidesLifecycleProviderFactory.create(
            builder.rxFragProviderModule);

    // LocusModel receives four dependencies: the network API, the locus DAO, the data cache and
    // the lifecycle provider.
    this.locusModelProvider =
        LocusModel_Factory.create(
            providesLocationNetApiProvider,
            providesLocusDaoProvider,
            getDataCacheProvider,
            providesLifecycleProvider);

    this.locusPresenterProvider =
        LocusPresenter_Factory.create(
            locusPresenterMembersInjector, providesLocusViewProvider, locusModelProvider);

    // The activity injector depends only on the presenter provider, which pulls the rest of the
    // chain when it is asked for a presenter.
    this.locusActivityMembersInjector =
        LocusActivity_MembersInjector.create(locusPresenterProvider);
  }

  @Override
  public void inject(LocusActivity locusActivity) {  
    // Each call asks the presenter provider for a presenter, rebuilding the model and presenter
    // chain.
    locusActivityMembersInjector.injectMembers(locusActivity);
  }

  /**
   * Holds the modules until build; each setter rejects null at once, but a module that is never
   * set is only detected in build.
   */
  public static final class Builder {
    private LocusPresenterModule locusPresenterModule;

    private LocationNetModule locationNetModule;

    private DaoModule daoModule;

    private RxFragProviderModule rxFragProviderModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Of the five inputs, only locationNetModule has a default; omitting any other throws
     * IllegalStateException naming it, for example "com.dorrelix.location.dao.DaoModule must be
     * set" when daoModule is skipped.
     */
    public LocusComponent build() {  
      if (locusPresenterModule == null) {
        throw new IllegalStateException(LocusPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (locationNetModule == null) {
        this.locationNetModule = new LocationNetModule();
      }
      if (daoModule == null) {
        throw new IllegalStateException(DaoModule.class.getCanonicalName() + " must be set");
      }
      if (rxFragProviderModule == null) {
        throw new IllegalStateException(RxFragProviderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLocusComponent(this);
    }

    public Builder locusPresenterModule(LocusPresenterModule locusPresenterModule) {  
      this.locusPresenterModule = Preconditions.checkNotNull(locusPresenterModule);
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
   * Adapts an app component method to a Provider, turning a null return into NullPointerException
   * rather than passing it into the graph.
   */
  private static class com_lk_baselibrary_dagger_AppComponent_provideRetrofit implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_provideRetrofit(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {  
      Retrofit.Builder builder =
          Preconditions.checkNotNull(
              appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
      return builder;
    }
  }

  /**
   * Same adapter pattern as above, for the data cache exposed by the app component.
   */
  private static class com_lk_baselibrary_dagger_AppComponent_getDataCache implements Provider<DataCache> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_getDataCache(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {  
      DataCache builder =
          Preconditions.checkNotNull(
              appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
      return builder;
    }
  }
}
