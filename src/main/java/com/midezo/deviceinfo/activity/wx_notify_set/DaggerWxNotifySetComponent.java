/*
 * Injects WxNotifySetActivity by wiring providers drawn from an ActivityModule, a BaseModule and a
 * parent AppComponent. The Builder requires the activity module and app component and creates a
 * BaseModule when none is given, then the private constructor calls initialize once to build the
 * provider graph. Values from AppComponent come through small adapter providers that reject null.
 * The RxHelper, net api and DaoSession providers are wrapped in DoubleCheck, so each component
 * instance creates them only once. inject hands the activity to a members injector built from the
 * presenter, DataCache, net api and GreenDaoManager providers.
 */
package com.midezo.deviceinfo.activity.wx_notify_set;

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

public final class DaggerWxNotifySetComponent implements WxNotifySetComponent {
  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<Picasso> getPicassoProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<WxNotifySetPresenter> wxNotifySetPresenterProvider;

  private MembersInjector<WxNotifySetActivity> wxNotifySetActivityMembersInjector;

  private DaggerWxNotifySetComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is assigned before any provider that takes it as an argument,
   * e.g. the Retrofit builder provider before the net api and the GreenDaoManager provider before
   * the DaoSession.
   */
  private void initialize(final Builder builder) {

    // The view and lifecycle providers are not cached, so each get goes back to the module's
    // factory.
    this.provideViewProvider = ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    // DoubleCheck keeps the first value it produces, so every consumer in this component shares
    // one RxHelper; the net api and DaoSession below are cached the same way.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);

    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));

    this.getPicassoProvider = new PicassoProvider(builder.appComponent);

    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);

    this.getGreenDaoManagerProvider = new GreenDaoManagerProvider(builder.appComponent);

    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(
                builder.baseModule, getGreenDaoManagerProvider));

    // The presenter provider itself is not cached, so each request for a presenter builds a new
    // one on top of the shared cached dependencies.
    this.wxNotifySetPresenterProvider =
        WxNotifySetPresenter_Factory.create(
            MembersInjectors.<WxNotifySetPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            provideNetApiProvider,
            getPicassoProvider,
            getDataCacheProvider,
            provideDaoSessionProvider);

    // The activity injector reuses the same provider fields as the presenter, so the DataCache,
    // net api and GreenDaoManager it hands to the activity come from the same sources.
    this.wxNotifySetActivityMembersInjector =
        WxNotifySetActivity_MembersInjector.create(
            wxNotifySetPresenterProvider,
            getDataCacheProvider,
            provideNetApiProvider,
            getGreenDaoManagerProvider);
  }

  @Override
  public void inject(WxNotifySetActivity activity) {
    // Fills the activity's injected members; the presenter it receives is created at this call
    // from the providers above.
    wxNotifySetActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BaseModule baseModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails immediately when a required dependency was never set; a missing BaseModule is not an
     * error because one can be created with no arguments.
     */
    public WxNotifySetComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWxNotifySetComponent(this);
    }

    public Builder baseModule(BaseModule baseModule) {
      // Preconditions.checkNotNull rejects null here, so the null checks in build only catch
      // setters that were never called.
      this.baseModule = Preconditions.checkNotNull(baseModule);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the parent component's method to a Provider; a null from AppComponent fails at get with
   * the given message instead of being passed on.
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

  /**
   * Same adapter pattern for the Picasso instance, which only the presenter factory uses.
   */
  private static class PicassoProvider implements Provider<Picasso> {
    private final AppComponent appComponent;

    PicassoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(
          appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for DataCache, which is used by both the presenter and the activity injector.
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
   * Same adapter for GreenDaoManager, which feeds both the DaoSession factory and the activity
   * injector.
   */
  private static class GreenDaoManagerProvider implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    GreenDaoManagerProvider(AppComponent appComponent) {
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
