/*
 * Dagger component that wires the edit-address screen. It builds providers for the shared
 * DataCache, GreenDaoManager and Retrofit builder from AppComponent. The view and AMap client
 * objects come from EditRalisModule, and the network API comes from LocationNetModule. These feed
 * AMapLocationModel and EditAdRailsModel, and both of those feed EditRalisAdPresenter. inject then
 * fills EditRalisAddressActivity with the cache, DAO manager and presenter. Instances come from
 * builder(), which requires EditRalisModule and AppComponent and creates a default
 * LocationNetModule.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.dorrelix.location.retrofit.LocationNetModule_ProvidesLocationNetApiFactory;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerEditRalisAdComponent implements EditRalisAdComponent {
  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private MembersInjector<EditRalisAdPresenter> editRalisAdPresenterMembersInjector;

  private Provider<EditRalisAdContract.EaDView> providesRailsViewProvider;

  private Provider<AMapLocationClient> providesAMapLocationClientProvider;

  private Provider<AMapLocationClientOption> providesAMapLocationClientOptionProvider;

  private Provider<AMapLocationModel> aMapLocationModelProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<LocationNetApi> providesLocationNetApiProvider;

  private Provider<EditAdRailsModel> editAdRailsModelProvider;

  private Provider<EditRalisAdPresenter> editRalisAdPresenterProvider;

  private MembersInjector<EditRalisAddressActivity> editRalisAddressActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked the required
   * modules.
   */
  private DaggerEditRalisAdComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order, and each one is passed to those built after it.
   * Moving an assignment below its use would hand a null provider to a factory.
   */
  private void initialize(final Builder builder) {

    // Providers backed by AppComponent call it again on every get; nothing is cached in this
    // class.
    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);

    this.getGreenDaoManagerProvider = new GreenDaoManagerProvider(builder.appComponent);

    this.editRalisAdPresenterMembersInjector =
        EditRalisAdPresenter_MembersInjector.create();
    this.providesRailsViewProvider =
        EditRalisModule_ProvidesRailsViewFactory.create(builder.editRalisModule);
    this.providesAMapLocationClientProvider =
        EditRalisModule_ProvidesAMapLocationClientFactory.create(builder.editRalisModule);
    this.providesAMapLocationClientOptionProvider =
        EditRalisModule_ProvidesAMapLocationClientOptionFactory.create(builder.editRalisModule);
    // Unscoped, so every request for the model builds a new AMapLocationModel from the two module
    // providers.
    this.aMapLocationModelProvider =
        AMapLocationModel_Factory.create(
            providesAMapLocationClientProvider, providesAMapLocationClientOptionProvider);
    this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);
    // The Retrofit.Builder from AppComponent and LocationNetModule together yield the API that
    // EditAdRailsModel calls.
    this.providesLocationNetApiProvider =
        LocationNetModule_ProvidesLocationNetApiFactory.create(
            builder.locationNetModule, provideRetrofitProvider);
    this.editAdRailsModelProvider =
        EditAdRailsModel_Factory.create(providesLocationNetApiProvider, getDataCacheProvider);
    // The presenter factory also gets the members injector so the presenter's @Inject method,
    // setupListeners, runs after construction.
    this.editRalisAdPresenterProvider =
        EditRalisAdPresenter_Factory.create(
            editRalisAdPresenterMembersInjector,
            getDataCacheProvider,
            providesRailsViewProvider,
            getGreenDaoManagerProvider,
            aMapLocationModelProvider,
            editAdRailsModelProvider);
    // Fills the activity's DataCache, GreenDaoManager and presenter members; because nothing is
    // scoped, each inject builds a fresh presenter chain.
    this.editRalisAddressActivityMembersInjector =
        EditRalisAddressActivity_MembersInjector.create(
            getDataCacheProvider, getGreenDaoManagerProvider, editRalisAdPresenterProvider);
  }

  @Override
  public void inject(EditRalisAddressActivity editAddressActivity) {
    // Entry point the activity calls to receive its dependencies.
    editRalisAddressActivityMembersInjector.injectMembers(editAddressActivity);
  }

  public static final class Builder {
    private EditRalisModule editRalisModule;

    private LocationNetModule locationNetModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming the class when EditRalisModule or AppComponent
     * is missing; LocationNetModule is optional and defaults to a new instance.
     */
    public EditRalisAdComponent build() {
      if (editRalisModule == null) {
        throw new IllegalStateException(EditRalisModule.class.getCanonicalName() + " must be set");
      }
      if (locationNetModule == null) {
        this.locationNetModule = new LocationNetModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditRalisAdComponent(this);
    }

    public Builder editRalisModule(EditRalisModule editRalisModule) {
      // checkNotNull rejects a null argument immediately rather than at build time.
      this.editRalisModule = Preconditions.checkNotNull(editRalisModule);
      return this;
    }

    public Builder locationNetModule(LocationNetModule locationNetModule) {
      this.locationNetModule = Preconditions.checkNotNull(locationNetModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is a no-op.
     */
    @Deprecated
    public Builder daoModule(DaoModule daoModule) {
      // Only checks for null; the module is not stored.
      Preconditions.checkNotNull(daoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class GreenDaoManagerProvider implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    GreenDaoManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GreenDaoManager get() {
      // Turns a null from AppComponent into a NullPointerException with this message instead of
      // passing null on.
      return Preconditions.checkNotNull(
          appComponent.getGreenDaoManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
}
