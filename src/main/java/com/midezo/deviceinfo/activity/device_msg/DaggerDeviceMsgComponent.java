/*
 * Builds the dependency graph for DeviceMsgActivity. The Builder collects an ActivityModule, an
 * optional BaseModule and an AppComponent. initialize turns these into Provider objects, and
 * inject hands their values to the activity's members injector. Objects owned by the AppComponent
 * (Picasso, Retrofit.Builder, DataCache and GreenDaoManager) are reached through small adapter
 * providers that ask the component on each get and reject null. The RxHelper, JokeNetApi and
 * DaoSession providers are wrapped in DoubleCheck, so each is built once per component instance.
 * build must succeed before inject can be called.
 */
package com.midezo.deviceinfo.activity.device_msg;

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
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("ALL")
public final class DaggerDeviceMsgComponent implements DeviceMsgComponent {
  /**
   * Not wrapped in DoubleCheck, so each get asks DeviceMsgPresenter_Factory for a presenter built
   * from the seven providers passed to it in initialize.
   */
  private Provider<DeviceMsgPresenter> deviceMsgPresenterProvider;

  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<Picasso> getPicassoProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  /**
   * Fills the activity's injected fields: the presenter, DataCache, GreenDaoManager and Picasso.
   */
  private MembersInjector<DeviceMsgActivity> deviceMsgActivityMembersInjector;

  private DaggerDeviceMsgComponent(Builder builder) {
    // The assert only runs when assertions are enabled; build always passes this, so builder is
    // never null here.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideViewProvider = ActivityModule_ProvideViewFactory.create(builder.activityModule);
    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);
    // DoubleCheck memoizes the result: the first get calls the BaseModule, and every later get
    // returns that same RxHelper.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));
    this.getPicassoProvider =
        new com_lk_baselibrary_dagger_AppComponent_getPicasso(builder.appComponent);
    this.provideRetrofitProvider =
        new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);
    // JokeNetApi is created once, from the Retrofit.Builder that the app component returns on
    // first use.
    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));
    this.getDataCacheProvider =
        new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);
    this.getGreenDaoManagerProvider =
        new com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager(builder.appComponent);
    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(
                builder.baseModule, getGreenDaoManagerProvider));
    // The no-op members injector means nothing is injected into the presenter's fields after
    // construction.
    this.deviceMsgPresenterProvider =
        DeviceMsgPresenter_Factory.create(
            MembersInjectors.<DeviceMsgPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            getPicassoProvider,
            provideNetApiProvider,
            getDataCacheProvider,
            provideDaoSessionProvider);
    // Shares the DataCache, GreenDaoManager and Picasso providers with the presenter, so both
    // receive whatever the app component returns.
    this.deviceMsgActivityMembersInjector =
        DeviceMsgActivity_MembersInjector.create(
            deviceMsgPresenterProvider, getDataCacheProvider, getGreenDaoManagerProvider, getPicassoProvider);
  }

  @Override
  public void inject(DeviceMsgActivity deviceMsgActivity) {
    deviceMsgActivityMembersInjector.injectMembers(deviceMsgActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private BaseModule baseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * ActivityModule and AppComponent are required, and build throws IllegalStateException naming
     * whichever one is unset. A missing BaseModule is replaced by a default new BaseModule().
     */
    public DeviceMsgComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeviceMsgComponent(this);
    }

    /**
     * Each setter rejects null immediately through checkNotNull, so a null module is never stored.
     * A second call overwrites the first value.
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

  /**
   * Delegates to the AppComponent on every get without caching. A null result throws
   * NullPointerException with the given message; the three adapters below work the same way.
   */
  private static class com_lk_baselibrary_dagger_AppComponent_getPicasso implements Provider<Picasso> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_getPicasso(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(
          appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
