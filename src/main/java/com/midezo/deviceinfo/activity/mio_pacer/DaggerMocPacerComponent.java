/*
 * Wires the dependencies of MioPacerActivity. Builder collects an ActivityModule, a BaseModule and
 * an AppComponent, build() checks them, and initialize() turns them into providers that feed
 * MicPacerPersenter_Factory and the activity's members injector. inject() then fills the
 * activity's presenter, DataCache and GreenDaoManager fields from those providers. The view and
 * lifecycle come from the ActivityModule, and RxHelper, net API and DaoSession come from the
 * BaseModule. DataCache, GreenDaoManager and the Retrofit builder are read from the AppComponent
 * through three small nested Provider adapters that reject null results.
 */
package com.midezo.deviceinfo.activity.mio_pacer;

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

public final class DaggerMocPacerComponent implements MocPacerComponent {
  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<MicPacerPersenter> micPacerPersenterProvider;

  private MembersInjector<MioPacerActivity> mioPacerActivityMembersInjector;

  /**
   * Only reachable from Builder.build(), which has already ensured that activityModule and
   * appComponent are non-null and has defaulted baseModule.
   */
  private DaggerMocPacerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: provideDaoSessionProvider is built from getGreenDaoManagerProvider,
   * and the last two assignments read several fields set above, so moving an assignment ahead of
   * one it uses would capture null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideViewProvider = ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    // DoubleCheck memoizes the first value, so every presenter created by this component shares
    // one RxHelper; the same holds for the net API and DaoSession below.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(
                builder.baseModule, new AppComponentRetrofitBuilderProvider(builder.appComponent)));

    // Not memoized: each get() asks the AppComponent again for its DataCache.
    this.getDataCacheProvider = new AppComponentDataCacheProvider(builder.appComponent);

    this.getGreenDaoManagerProvider =
        new AppComponentGreenDaoManagerProvider(builder.appComponent);

    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(
                builder.baseModule, getGreenDaoManagerProvider));

    // Left unscoped, so every inject call builds a new presenter; noOp is enough because all of
    // the presenter's dependencies come through its constructor.
    this.micPacerPersenterProvider =
        MicPacerPersenter_Factory.create(
            MembersInjectors.<MicPacerPersenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            provideNetApiProvider,
            getDataCacheProvider,
            provideDaoSessionProvider);

    this.mioPacerActivityMembersInjector =
        MioPacerActivity_MembersInjector.create(
            micPacerPersenterProvider, getDataCacheProvider, getGreenDaoManagerProvider);
  }

  @Override
  public void inject(MioPacerActivity mioPacerActivity) {
    mioPacerActivityMembersInjector.injectMembers(mioPacerActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private BaseModule baseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * activityModule and appComponent have no default and throw IllegalStateException when
     * missing, while an unset BaseModule is replaced by new BaseModule().
     */
    public MocPacerComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMocPacerComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder baseModule(BaseModule baseModule) {
      // checkNotNull throws NullPointerException right away, so passing null does not fall back to
      // the default BaseModule in build().
      this.baseModule = Preconditions.checkNotNull(baseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppComponentDataCacheProvider implements Provider<DataCache> {
    private final AppComponent appComponent;

    AppComponentDataCacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      // A null from the AppComponent surfaces as a NullPointerException with this message when the
      // provider is first asked, not when the component is built.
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
          appComponent.getGreenDaoManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentRetrofitBuilderProvider
      implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    AppComponentRetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // Read through the DoubleCheck-wrapped net API provider, so within one component this
      // builder is requested only when the JokeNetApi is first created.
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
