/*
 * Builds the object graph for the device data screen: a Builder collects an ActivityModule, a
 * BaseModule and the application-wide AppComponent, initialize wires providers from them, and
 * inject hands the presenter provider to the activity's members injector. Providers are created
 * once, in dependency order, when the component is built, but objects come into being only when a
 * provider's get is called. Providers wrapped in DoubleCheck hand out one cached instance for the
 * life of this component. The others ask their source again on every call.
 */
package com.midezo.deviceinfo.activity.device_data;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.ActivityModule_ProvideViewFactory;
import com.midezo.deviceinfo.base.dagger.ActivityModule_ProviderLifecycleProviderFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideDaoSessionFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideNetApiFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideRxUtilsFactory;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Instances can be obtained only through builder(), because the constructor is private; the cached
 * objects below are shared by everything injected through the same instance.
 */
public final class DaggerDeviceDataComponent implements DeviceDataComponent {

  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  /**
   * Wrapped in DoubleCheck in initialize, so the RxHelper is created on the first get and reused
   * afterwards.
   */
  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  /**
   * This and the three other AppComponent-backed providers below delegate on every get to the
   * matching AppComponent method, with no caching at this level.
   */
  private Provider<Picasso> getPicassoProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<DeviceDataPresenter> deviceDataPresenterProvider;

  private MembersInjector<DeviceDataActivity> deviceDataActivityMembersInjector;

  private DaggerDeviceDataComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignment order matters: a provider must be assigned before it is passed into another. For
   * example, getGreenDaoManagerProvider comes before provideDaoSessionProvider, and
   * provideRetrofitProvider comes before provideNetApiProvider. Swapping either pair would hand a
   * null provider to the dependent factory.
   */
  private void initialize(final Builder builder) {  this.provideViewProvider = ActivityModule_ProvideViewFactory.create(builder.activityModule);
    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));
    this.getPicassoProvider =
        new Factory<Picasso>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Picasso get() {
            // A null from AppComponent fails here with a NullPointerException at get time instead
            // of being injected.
            return Preconditions.checkNotNull(
                appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.getGreenDaoManagerProvider =
        new Factory<GreenDaoManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public GreenDaoManager get() {
            return Preconditions.checkNotNull(
                appComponent.getGreenDaoManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The DaoSession factory receives the GreenDaoManager provider, so the manager is fetched from
    // AppComponent only when the session is first requested; DoubleCheck then keeps that one
    // session.
    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(
                builder.baseModule, getGreenDaoManagerProvider));
    this.getDataCacheProvider =
        new Factory<DataCache>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataCache get() {
            return Preconditions.checkNotNull(
                appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.provideRetrofitProvider =
        new Factory<Retrofit.Builder>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit.Builder get() {
            return Preconditions.checkNotNull(
                appComponent.provideRetrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));
    // The presenter provider itself is not wrapped in DoubleCheck, so caching happens only in the
    // dependencies marked above. The no-op members injector means nothing is injected into the
    // presenter beyond what this factory passes in.
    this.deviceDataPresenterProvider =
        DeviceDataPresenter_Factory.create(
            MembersInjectors.<DeviceDataPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            getPicassoProvider,
            provideDaoSessionProvider,
            getDataCacheProvider,
            provideNetApiProvider);
    this.deviceDataActivityMembersInjector =
        DeviceDataActivity_MembersInjector.create(deviceDataPresenterProvider);
  }

  /**
   * Sets the activity's mPresenter from deviceDataPresenterProvider through the members injector
   * built in initialize.
   */
  @Override
  public void inject(DeviceDataActivity activity) {  
    deviceDataActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private BaseModule baseModule;

    private AppComponent appComponent;

    private Builder() {  }

    /**
     * Checks the modules before constructing the component. A missing ActivityModule or
     * AppComponent throws IllegalStateException, while a missing BaseModule is replaced by a fresh
     * default, so only those first two setters are mandatory.
     */
    public DeviceDataComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeviceDataComponent(this);
    }

    /**
     * Any setter given null throws a NullPointerException at once; each setter returns the builder
     * for chaining.
     */
    public Builder activityModule(ActivityModule activityModule) {  
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder baseModule(BaseModule baseModule) {  
      this.baseModule = Preconditions.checkNotNull(baseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
