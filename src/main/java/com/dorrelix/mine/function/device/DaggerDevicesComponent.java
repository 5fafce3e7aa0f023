/*
 * Builds the device-list screen's dependencies. A DevicesPresenter is made from the view given by
 * DevicesPresenterModule plus a DeviceListModel fed by the app's DataCache, and that presenter is
 * injected into DevicesActivity. The same component can separately inject DeviceListHolder rows
 * with the GreenDaoManager and DataCache from the AppComponent. Providers are wired once in
 * initialize(), and values are created only when an inject method runs.
 */
package com.dorrelix.mine.function.device;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDevicesComponent implements DevicesComponent {
  private MembersInjector<DevicesPresenter> devicesPresenterMembersInjector;

  private Provider<DevicesContract.View> providesDevicesViewProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<DeviceListModel> deviceListModelProvider;

  private Provider<DevicesPresenter> devicesPresenterProvider;

  private MembersInjector<DevicesActivity> devicesActivityMembersInjector;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private MembersInjector<DeviceListHolder> deviceListHolderMembersInjector;

  private DaggerDevicesComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Takes no providers; it is passed to the presenter factory alongside the view and model
    // providers.
    this.devicesPresenterMembersInjector = DevicesPresenter_MembersInjector.create();

    // The view comes from the module given to the builder, which is where DevicesActivity supplies
    // its fragment.
    this.providesDevicesViewProvider =
        DevicesPresenterModule_ProvidesDevicesViewFactory.create(builder.devicesPresenterModule);

    this.getDataCacheProvider = new AppComponentGetDataCacheProvider(builder.appComponent);

    // DeviceListModel's constructor reads the cached user's openid straight away. The cache must
    // hold a user whenever the presenter, and with it the model, is requested.
    this.deviceListModelProvider = DeviceListModel_Factory.create(getDataCacheProvider);

    this.devicesPresenterProvider =
        DevicesPresenter_Factory.create(
            devicesPresenterMembersInjector,
            providesDevicesViewProvider,
            deviceListModelProvider);

    // The activity's only injected field is the presenter, so injecting the activity is what
    // triggers building the view–model–presenter chain.
    this.devicesActivityMembersInjector =
        DevicesActivity_MembersInjector.create(devicesPresenterProvider);

    // The two holder dependencies are wired here but are fetched only if inject(DeviceListHolder)
    // is called.
    this.getGreenDaoManagerProvider = new AppComponentGetGreenDaoManagerProvider(builder.appComponent);

    this.deviceListHolderMembersInjector =
        DeviceListHolder_MembersInjector.create(getGreenDaoManagerProvider, getDataCacheProvider);
  }

  @Override
  public void inject(DevicesActivity devicesActivity) {
    devicesActivityMembersInjector.injectMembers(devicesActivity);
  }

  @Override
  public void inject(DeviceListHolder deviceListHolder) {
    deviceListHolderMembersInjector.injectMembers(deviceListHolder);
  }

  private static class AppComponentGetDataCacheProvider implements Provider<DataCache> {
    private final AppComponent appComponent;

    AppComponentGetDataCacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      return Preconditions.checkNotNull(
          appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentGetGreenDaoManagerProvider implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    AppComponentGetGreenDaoManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GreenDaoManager get() {
      // As with DataCache, a null GreenDaoManager from the app component fails at once with this
      // message.
      return Preconditions.checkNotNull(
              appComponent.getGreenDaoManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private DevicesPresenterModule devicesPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Unlike the change-password component, both inputs are required here: neither module nor app
     * component gets a default.
     */
    public DevicesComponent build() {
      if (devicesPresenterModule == null) {
        throw new IllegalStateException(
            DevicesPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDevicesComponent(this);
    }

    public Builder devicesPresenterModule(DevicesPresenterModule devicesPresenterModule) {
      this.devicesPresenterModule = Preconditions.checkNotNull(devicesPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
