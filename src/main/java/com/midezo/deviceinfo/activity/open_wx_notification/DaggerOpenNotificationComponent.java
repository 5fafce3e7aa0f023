/*
 * Builds the object graph for OpenWxNotificationActivity and injects that activity. Like the
 * no-disturb component, it requires an ActivityModule and an AppComponent, falls back to a default
 * BaseModule, and wires all providers before any injection. Beyond the network stack, it also
 * pulls Picasso, the data cache and the GreenDao manager from the AppComponent. It derives a
 * cached DaoSession from that manager. Injection gives the activity a new presenter, and also
 * hands it the data cache and GreenDao manager directly.
 */
package com.midezo.deviceinfo.activity.open_wx_notification;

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

public final class DaggerOpenNotificationComponent implements OpenNotificationComponent {
  /**
   * Re-queried from the AppComponent on each get; the cached network API is built from it.
   */
  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<Picasso> getPicassoProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  /**
   * One DaoSession per component, created lazily by BaseModule from the GreenDao manager and
   * reused by every presenter this component makes.
   */
  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  /**
   * Gives a new presenter on every get; its providers must match the presenter constructor order:
   * view, lifecycle, Rx helper, API, Picasso, data cache, DaoSession.
   */
  private Provider<OpenNotificationWxPresenter> openNotificationWxPresenterProvider;

  private MembersInjector<OpenWxNotificationActivity> openWxNotificationActivityMembersInjector;

  /**
   * Called only from Builder.build, after the required-module checks.
   */
  private DaggerOpenNotificationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each provider must be assigned before any factory that receives it, because factories keep
    // the reference they are given at creation.
    this.provideViewProvider =
        ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    this.provideRetrofitProvider =
        new AppComponentRetrofitProvider(builder.appComponent);

    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(
                builder.baseModule, provideRetrofitProvider));

    this.getPicassoProvider =
        new AppComponentPicassoProvider(builder.appComponent);

    this.getDataCacheProvider =
        new AppComponentDataCacheProvider(builder.appComponent);

    // The same GreenDaoManager provider feeds both the DaoSession factory and the activity
    // injector below, so the session and the activity draw on one source.
    this.getGreenDaoManagerProvider =
        new AppComponentGreenDaoManagerProvider(builder.appComponent);

    // DoubleCheck turns the module factory, which would build a session per call, into a lazily
    // created single instance for this component.
    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(
                builder.baseModule, getGreenDaoManagerProvider));

    this.openNotificationWxPresenterProvider =
        OpenNotificationWxPresenter_Factory.create(
            MembersInjectors.<OpenNotificationWxPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            provideNetApiProvider,
            getPicassoProvider,
            getDataCacheProvider,
            provideDaoSessionProvider);

    // Besides the presenter, the activity receives the data cache and GreenDao manager directly
    // from the AppComponent-backed providers.
    this.openWxNotificationActivityMembersInjector =
        OpenWxNotificationActivity_MembersInjector.create(
            openNotificationWxPresenterProvider,
            getDataCacheProvider,
            getGreenDaoManagerProvider);
  }

  @Override
  public void inject(OpenWxNotificationActivity activity) {
    // Each call injects a newly built presenter, even for an activity instance that was injected
    // before.
    openWxNotificationActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BaseModule baseModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Requires ActivityModule and AppComponent and throws IllegalStateException naming the missing
     * type; BaseModule falls back to a default instance.
     */
    public OpenNotificationComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOpenNotificationComponent(this);
    }

    public Builder baseModule(BaseModule baseModule) {
      // checkNotNull rejects null at once with a NullPointerException, so the null checks in build
      // only catch setters that were never called.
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
   * Each of these adapters forwards get to one AppComponent method and throws a
   * NullPointerException with a message if that method returns null; none of them caches.
   */
  private static class AppComponentRetrofitProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    AppComponentRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentPicassoProvider implements Provider<Picasso> {
    private final AppComponent appComponent;

    AppComponentPicassoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(
          appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentDataCacheProvider implements Provider<DataCache> {
    private final AppComponent appComponent;

    AppComponentDataCacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      return Preconditions.checkNotNull(
          appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentGreenDaoManagerProvider implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    AppComponentGreenDaoManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GreenDaoManager get() {
      return Preconditions.checkNotNull(
          appComponent.getGreenDaoManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
