/*
 * Wires the follow-message screen's objects. The Builder collects a FollowModule, an AppComponent
 * and a NewMineNetModule, and initialize turns them into providers that feed
 * FollowPresenter_Factory. inject then hands a FollowFragment to the members injector, which draws
 * on the presenter provider. The network API and the Rx helper are wrapped in DoubleCheck, so this
 * component shares one instance of each. Retrofit.Builder and DataCache are fetched from the
 * AppComponent on every request.
 */
package com.dorrelix.mine.function.msg.follow;

import com.dorrelix.mine.function.msg.MsgContract;
import com.dorrelix.mine.function.msg.base.MsgRxHelper;
import com.dorrelix.mine.function.msg.base.NewMineNetModule;
import com.dorrelix.mine.function.msg.base.NewMineNetModule_ProvideRxUtilsFactory;
import com.dorrelix.mine.function.msg.base.NewMineNetModule_ProvidesNetApiFactory;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * description: 使用Dagger依赖注入的Component接口 实现类
 */

public final class DaggerFollowComponent implements FollowComponent {
  /**
   * Not wrapped in DoubleCheck, so this component caches no presenter; each request goes through
   * FollowPresenter_Factory.
   */
  private Provider<FollowPresenter> followPresenterProvider;

  private MembersInjector<FollowFragment> followFragmentMembersInjector;

  private Provider<MsgContract.IView> providesIViewProvider;

  private Provider<LifecycleProvider<FragmentEvent>> providerLifecycleProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<MineNetApi> providesNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  /**
   * Single shared instance: a lifecycle event set on it through setLifecycleEvent affects every
   * user of this component's helper.
   */
  private Provider<MsgRxHelper<FragmentEvent>> provideRxUtilsProvider;

  private DaggerFollowComponent(Builder builder) {
    assert builder != null;
    // Providers are only assembled here; the DoubleCheck wrappers and AppComponent adapters call
    // nothing until their get() runs.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.providesIViewProvider =
        FollowModule_ProvidesIViewFactory.create(builder.followModule);

    this.providerLifecycleProvider =
        FollowModule_ProviderLifecycleProviderFactory.create(builder.followModule);

    this.provideRetrofitProvider =
        new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);

    // provideRetrofitProvider must already be assigned, since the factory stores the reference it
    // receives at this point.
    this.providesNetApiProvider =
        DoubleCheck.provider(
            NewMineNetModule_ProvidesNetApiFactory.create(
                builder.newMineNetModule, provideRetrofitProvider));

    this.getDataCacheProvider =
        new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);

    this.provideRxUtilsProvider =
        DoubleCheck.provider(
            NewMineNetModule_ProvideRxUtilsFactory.create(builder.newMineNetModule));

    // Every provider passed here must be assigned above. noOp injects no extra members into the
    // presenter.
    this.followPresenterProvider =
        FollowPresenter_Factory.create(
            MembersInjectors.<FollowPresenter>noOp(),
            providesIViewProvider,
            providerLifecycleProvider,
            providesNetApiProvider,
            getDataCacheProvider,
            provideRxUtilsProvider);

    // Assigned last because it needs followPresenterProvider.
    this.followFragmentMembersInjector =
        FollowFragment_MembersInjector.create(followPresenterProvider);
  }

  @Override
  public void inject(FollowFragment followFragment) {
    followFragmentMembersInjector.injectMembers(followFragment);
  }

  public static final class Builder {
    private FollowModule followModule;

    private NewMineNetModule newMineNetModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * followModule and appComponent are required and throw IllegalStateException when missing.
     * newMineNetModule falls back to a new default instance, so only the other two setters must be
     * called.
     */
    public FollowComponent build() {
      if (followModule == null) {
        throw new IllegalStateException(FollowModule.class.getCanonicalName() + " must be set");
      }
      if (newMineNetModule == null) {
        this.newMineNetModule = new NewMineNetModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFollowComponent(this);
    }

    public Builder followModule(FollowModule followModule) {
      // checkNotNull throws NullPointerException at once, so a null never reaches build().
      this.followModule = Preconditions.checkNotNull(followModule);
      return this;
    }

    public Builder newMineNetModule(NewMineNetModule newMineNetModule) {
      this.newMineNetModule = Preconditions.checkNotNull(newMineNetModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent method to a Provider; each get() calls provideRetrofit again, with no
   * caching, and rejects null.
   */
  private static class com_lk_baselibrary_dagger_AppComponent_provideRetrofit
      implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_provideRetrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for DataCache: each get() calls appComponent.getDataCache and rejects null.
   */
  private static class com_lk_baselibrary_dagger_AppComponent_getDataCache
      implements Provider<DataCache> {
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
}
