/*
 * Wires the objects a TxNewHomeFragment needs. The Builder collects a TxNewFragModule, an
 * AppComponent and an optional HomeBaseModule. initialize turns them into a chain of providers,
 * and inject() hands the fragment to the resulting members injector. GreenDaoManager, DataCache,
 * Picasso and the Retrofit builder are read from the AppComponent through small adapter providers
 * on every request. The view and the lifecycle come from TxNewFragModule. The HomeNetApi is
 * wrapped in DoubleCheck, so it is built once per component.
 */
package com.branolin.watch.fragments.new_homefragment;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.squareup.picasso.Picasso;
import com.branolin.watch.net.HomeBaseModule;
import com.branolin.watch.net.HomeBaseModule_ProvidesChatNetApiFactory;
import com.branolin.watch.net.HomeNetApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerTxNewHomeComponent implements TxNewHomeComponent {
  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<Picasso> getPicassoProvider;

  private Provider<TxNewHomeFragContract.TxNewFragView> providerTxNewViewProvider;

  private Provider<LifecycleProvider<FragmentEvent>> providerLifecyclerProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  /**
   * Because of DoubleCheck, the first get() builds the HomeNetApi and every later call returns
   * that same instance for the lifetime of this component.
   */
  private Provider<HomeNetApi> providesChatNetApiProvider;

  /**
   * Not wrapped in DoubleCheck here, so sharing across injections depends on
   * TxNewHomeFragPresenter_Factory.
   */
  private Provider<TxNewHomeFragPresenter> txNewHomeFragPresenterProvider;

  private MembersInjector<TxNewHomeFragment> txNewHomeFragmentMembersInjector;

  private DaggerTxNewHomeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each provider must be assigned before it is passed to a later factory, because
   * the factories store the reference they are given. For example, provideRetrofitProvider is set
   * before the HomeNetApi factory receives it.
   */
  private void initialize(final Builder builder) {
    this.getGreenDaoManagerProvider = new GreenDaoManagerProvider(builder.appComponent);
    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);
    this.getPicassoProvider = new PicassoProvider(builder.appComponent);
    this.providerTxNewViewProvider =
        TxNewFragModule_ProviderTxNewViewFactory.create(builder.txNewFragModule);
    this.providerLifecyclerProvider =
        TxNewFragModule_ProviderLifecyclerFactory.create(builder.txNewFragModule);
    this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);
    this.providesChatNetApiProvider =
        DoubleCheck.provider(
            HomeBaseModule_ProvidesChatNetApiFactory.create(
                builder.homeBaseModule, provideRetrofitProvider));
    this.txNewHomeFragPresenterProvider =
        TxNewHomeFragPresenter_Factory.create(
            MembersInjectors.<TxNewHomeFragPresenter>noOp(),
            providerTxNewViewProvider,
            providerLifecyclerProvider,
            providesChatNetApiProvider,
            getDataCacheProvider,
            getGreenDaoManagerProvider);
    this.txNewHomeFragmentMembersInjector =
        TxNewHomeFragment_MembersInjector.create(
            getGreenDaoManagerProvider,
            getDataCacheProvider,
            getPicassoProvider,
            txNewHomeFragPresenterProvider);
  }

  @Override
  public void inject(TxNewHomeFragment txNewHomeFragment) {
    // Each call fills the given fragment. A second fragment gets the same HomeNetApi, while the
    // other providers are queried again.
    txNewHomeFragmentMembersInjector.injectMembers(txNewHomeFragment);
  }

  public static final class Builder {
    private TxNewFragModule txNewFragModule;

    private HomeBaseModule homeBaseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * TxNewFragModule and AppComponent have no default, so build() throws IllegalStateException
     * naming the missing class. HomeBaseModule is created with its no-argument constructor when
     * none was set.
     */
    public TxNewHomeComponent build() {
      if (txNewFragModule == null) {
        throw new IllegalStateException(TxNewFragModule.class.getCanonicalName() + " must be set");
      }
      if (homeBaseModule == null) {
        this.homeBaseModule = new HomeBaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTxNewHomeComponent(this);
    }

    public Builder txNewFragModule(TxNewFragModule txNewFragModule) {
      // The setters reject null right away with NullPointerException, so a null argument is
      // reported at the setter rather than at build().
      this.txNewFragModule = Preconditions.checkNotNull(txNewFragModule);
      return this;
    }

    public Builder homeBaseModule(HomeBaseModule homeBaseModule) {
      this.homeBaseModule = Preconditions.checkNotNull(homeBaseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapter that asks the AppComponent for the Retrofit builder on every get(). Nothing is cached
   * here, so any sharing comes from the AppComponent itself.
   */
  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // A null from the AppComponent becomes a NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for Picasso, again queried on every get().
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
   * Same adapter pattern for DataCache; both the presenter factory and the fragment injector use
   * it.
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
   * Same adapter pattern for GreenDaoManager, which is passed to both the presenter and the
   * fragment.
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
