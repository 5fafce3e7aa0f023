/*
 * Builds the SOS number screen's object graph by hand. The builder collects an activity module, a
 * base module and the application component, and initialize chains factories so the presenter
 * factory gets the view, lifecycle provider, Rx helper, network API, data cache and DAO session.
 * inject then hands the activity to a members injector built on that presenter factory. The Rx
 * helper, network API and DAO session are wrapped in DoubleCheck, so one component reuses a single
 * instance of each. The view, lifecycle, Retrofit builder, data cache and GreenDao manager are
 * fetched again on every request.
 */
package com.midezo.deviceinfo.activity.sos_number;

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
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerSosNumberComponent implements SosNumberComponent {
  private Provider<JokeNetApi> provideNetApiProvider;

  private MembersInjector<SosNumberActivity> sosNumberActivityMembersInjector;

  private Provider<SosNumberPresenter> sosNumberPresenterProvider;

  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private DaggerSosNumberComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created before any provider that takes it as an argument. So
   * the Retrofit builder comes before the net API, the GreenDao manager before the DAO session,
   * and all six inputs before the presenter factory that the members injector wraps.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideViewProvider =
        ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    // DoubleCheck caches the first value it gets, so every presenter built by this component
    // shares one RxHelper.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    this.provideRetrofitProvider =
        new RetrofitBuilderProvider(builder.appComponent);

    // Because of the DoubleCheck wrapper, the Retrofit builder is pulled from the app component
    // only when the API is first built, and the resulting API is kept after that.
    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(
                builder.baseModule, provideRetrofitProvider));

    this.getDataCacheProvider =
        new DataCacheProvider(builder.appComponent);

    this.getGreenDaoManagerProvider =
        new GreenDaoManagerProvider(builder.appComponent);

    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(
                builder.baseModule, getGreenDaoManagerProvider));

    this.sosNumberPresenterProvider =
        SosNumberPresenter_Factory.create(
            MembersInjectors.<SosNumberPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            provideNetApiProvider,
            getDataCacheProvider,
            provideDaoSessionProvider);

    this.sosNumberActivityMembersInjector =
        SosNumberActivity_MembersInjector.create(sosNumberPresenterProvider);
  }

  /**
   * The presenter factory is not wrapped in DoubleCheck, so each get the members injector makes on
   * it builds a new presenter.
   */
  @Override
  public void inject(SosNumberActivity sosNumberActivity) {
    sosNumberActivityMembersInjector.injectMembers(sosNumberActivity);
  }

  public static final class Builder {
    private BaseModule baseModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The activity module and app component are required and throw IllegalStateException when
     * unset. Only the base module falls back to a fresh default, e.g.
     * builder().activityModule(m).appComponent(c).build() succeeds without calling baseModule.
     */
    public SosNumberComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSosNumberComponent(this);
    }

    /**
     * Setters reject null right away through Preconditions.checkNotNull, instead of leaving the
     * failure to build.
     */
    public Builder baseModule(BaseModule baseModule) {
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
   * Turns an app component accessor into a Provider. Each get calls the component again and throws
   * NullPointerException with this message if it returns null.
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

  /**
   * Same pattern for the data cache. Nothing is cached here, so each presenter gets whatever the
   * app component returns at that moment.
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
   * Same pattern for the GreenDao manager, whose only consumer is the memoized DAO session
   * provider.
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
