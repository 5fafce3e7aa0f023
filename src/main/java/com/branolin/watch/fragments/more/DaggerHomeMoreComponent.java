package com.branolin.watch.fragments.more;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.branolin.watch.fragments.more.base.MyBaseModule;
import com.branolin.watch.fragments.more.base.MyBaseModule_ProvideDaoSessionFactory;
import com.branolin.watch.fragments.more.base.MyBaseModule_ProvideNetApiFactory;
import com.branolin.watch.fragments.more.base.MyBaseModule_ProvideRxUtilsFactory;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Wires HomeMoreFragment from HomeMoreModule, MyBaseModule and the parent AppComponent. Only build()
 * creates it.
 */
public final class DaggerHomeMoreComponent implements HomeMoreComponent {
  private Provider<HomeMorePresenter> homeMorePresenterProvider;

  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<FragmentEvent>> providerLifecycleProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<RxHelper<FragmentEvent>> provideRxUtilsProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private MembersInjector<HomeMoreFragment> homeMoreFragmentMembersInjector;

  private DaggerHomeMoreComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created so that each one exists before anything that takes it. For example, the
   * presenter factory needs all six of its providers already assigned.
   */
  private void initialize(final Builder builder) {
    // These are not wrapped in DoubleCheck, so each get() calls the module again.
    this.provideViewProvider = HomeMoreModule_ProvideViewFactory.create(builder.homeMoreModule);
    this.providerLifecycleProvider =
        HomeMoreModule_ProviderLifecycleProviderFactory.create(builder.homeMoreModule);
    // This reads from the parent AppComponent on every get(), and a null result throws.
    this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);
    // DoubleCheck caches the first value, so this component makes at most one net API instance.
    // The rx helper and the DaoSession below work the same way.
    this.provideNetApiProvider =
        DoubleCheck.provider(
            MyBaseModule_ProvideNetApiFactory.create(
                builder.myBaseModule, provideRetrofitProvider));
    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);
    this.provideRxUtilsProvider =
        DoubleCheck.provider(MyBaseModule_ProvideRxUtilsFactory.create(builder.myBaseModule));
    this.getGreenDaoManagerProvider = new GreenDaoManagerProvider(builder.appComponent);
    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            MyBaseModule_ProvideDaoSessionFactory.create(
                builder.myBaseModule, getGreenDaoManagerProvider));
    // The presenter is unscoped: every get() builds a new HomeMorePresenter.
    this.homeMorePresenterProvider =
        HomeMorePresenter_Factory.create(
            MembersInjectors.<HomeMorePresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideNetApiProvider,
            getDataCacheProvider,
            provideRxUtilsProvider,
            provideDaoSessionProvider);
    this.homeMoreFragmentMembersInjector =
        HomeMoreFragment_MembersInjector.create(
            homeMorePresenterProvider, getDataCacheProvider, getGreenDaoManagerProvider);
  }

  @Override
  public void inject(HomeMoreFragment fragment) {
    homeMoreFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MyBaseModule myBaseModule;

    private HomeMoreModule homeMoreModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * homeMoreModule and appComponent are mandatory. MyBaseModule falls back to a default instance
     * when it is not set.
     */
    public HomeMoreComponent build() {
      if (homeMoreModule == null) {
        throw new IllegalStateException(HomeMoreModule.class.getCanonicalName() + " must be set");
      }
      if (myBaseModule == null) {
        this.myBaseModule = new MyBaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeMoreComponent(this);
    }

    public Builder homeMoreModule(HomeMoreModule homeMoreModule) {
      // A null argument throws here rather than being treated as unset.
      this.homeMoreModule = Preconditions.checkNotNull(homeMoreModule);
      return this;
    }

    public Builder myBaseModule(MyBaseModule myBaseModule) {
      this.myBaseModule = Preconditions.checkNotNull(myBaseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // The non-null check turns a null from AppComponent into an immediate error.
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
