/*
 * Builds the dependency graph for the MocBorad screen and injects it into MocBoradActivity. The
 * Builder collects a required ActivityModule and AppComponent plus an optional BaseModule, and the
 * constructor turns them into one Provider per dependency in initialize. inject hands the activity
 * to a members injector that pulls the presenter, DataCache and GreenDaoManager from those
 * providers. Retrofit.Builder, DataCache and GreenDaoManager are fetched from the AppComponent on
 * every get. The net API, DaoSession and RxHelper are wrapped in DoubleCheck, so each is created
 * at most once per component instance.
 */
package com.midezo.deviceinfo.activity.moc_pacerborad;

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

/**
 * One instance serves one activity injection; nothing here is static except the Builder entry
 * point.
 */
public final class DaggerMocBoradComponent implements MocBoradComponent {
  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<MocBoradPresenter> mocBoradPresenterProvider;

  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private MembersInjector<MocBoradActivity> mocBoradActivityMembersInjector;

  /**
   * Private so instances come only from Builder.build, which has already checked the required
   * modules.
   */
  private DaggerMocBoradComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: a provider field must be set before any factory that takes it, for
   * example provideRetrofitProvider before provideNetApiProvider and getGreenDaoManagerProvider
   * before provideDaoSessionProvider, and all of them before mocBoradPresenterProvider; reading a
   * field too early would pass null into the factory.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider =
        ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    // DoubleCheck caches the first value returned, so every consumer of this component shares one
    // RxHelper.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    this.provideRetrofitProvider = new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(
        builder.appComponent);

    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));

    this.getDataCacheProvider = new com_lk_baselibrary_dagger_AppComponent_getDataCache(
        builder.appComponent);

    this.getGreenDaoManagerProvider = new com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager(
        builder.appComponent);

    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(
                builder.baseModule, getGreenDaoManagerProvider));

    // The presenter provider is not wrapped in DoubleCheck, so this component does not cache the
    // presenter; the noOp members injector means no fields are injected into the presenter after
    // construction.
    this.mocBoradPresenterProvider =
        MocBoradPresenter_Factory.create(
            MembersInjectors.<MocBoradPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            provideNetApiProvider,
            getDataCacheProvider,
            provideDaoSessionProvider);

    // getDataCacheProvider is shared by the presenter and the activity, but each get still asks
    // the AppComponent again rather than reusing a stored value.
    this.mocBoradActivityMembersInjector =
        MocBoradActivity_MembersInjector.create(
            mocBoradPresenterProvider, getDataCacheProvider, getGreenDaoManagerProvider);
  }

  @Override
  public void inject(MocBoradActivity mocBoradActivity) {
    // Each call re-runs every field assignment on the given activity.
    mocBoradActivityMembersInjector.injectMembers(mocBoradActivity);
  }

  public static final class Builder {
    private BaseModule baseModule;
    private ActivityModule activityModule;
    private AppComponent appComponent;
    private Builder() {}
    /**
     * activityModule and appComponent must have been set or an IllegalStateException naming the
     * missing class is thrown; a missing baseModule is replaced by a fresh BaseModule instead.
     */
    public MocBoradComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMocBoradComponent(this);
    }

    public Builder baseModule(BaseModule baseModule) {
      // Setters reject null at once with a NullPointerException, so the checks in build only catch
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
   * Adapts an AppComponent method to a Provider so factories can depend on it like any other
   * provider.
   */
  private static class com_lk_baselibrary_dagger_AppComponent_provideRetrofit implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_provideRetrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // A null from the AppComponent fails here, when the value is first requested, not when the
      // component is built.
      return Preconditions.checkNotNull(appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_lk_baselibrary_dagger_AppComponent_getDataCache implements Provider<DataCache> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_getDataCache(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      return Preconditions.checkNotNull(appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GreenDaoManager get() {
      return Preconditions.checkNotNull(appComponent.getGreenDaoManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
