/*
 * Builds the object graph that gives a NoticeFragment its NoticePresenter, from a NoticeModule, a
 * NewMineNetModule and an AppComponent. Builder gathers the three; build() fails if the notice
 * module or the app component is missing, and creates a default net module otherwise. initialize
 * then links providers: view and lifecycle come from the notice module, while the Retrofit builder
 * and data cache are fetched from the AppComponent on each request. The net API and Rx helper are
 * wrapped in DoubleCheck, so each is made at most once per component. inject passes the fragment
 * to a members injector backed by the presenter provider.
 */
package com.dorrelix.mine.function.msg.notice;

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

public final class DaggerNoticeComponent implements NoticeComponent {
  private Provider<MsgContract.NView> providesNViewProvider;
  private Provider<LifecycleProvider<FragmentEvent>> providerLifecycleProvider;
  private Provider<Retrofit.Builder> provideRetrofitProvider;
  private Provider<MineNetApi> providesNetApiProvider;
  private Provider<DataCache> getDataCacheProvider;
  private Provider<MsgRxHelper<FragmentEvent>> provideRxUtilsProvider;
  private Provider<NoticePresenter> noticePresenterProvider;
  private MembersInjector<NoticeFragment> noticeFragmentMembersInjector;

  /**
   * Private so the only way in is Builder.build(), after its checks. The assert runs only when
   * assertions are enabled.
   */
  private DaggerNoticeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Order matters: each provider must be assigned before a later factory captures it. For
    // example, provideRetrofitProvider is set before the net API factory receives it; swapping
    // them would hand that factory a null provider.
    this.providesNViewProvider = NoticeModule_ProvidesNViewFactory.create(builder.noticeModule);
    this.providerLifecycleProvider =
        NoticeModule_ProviderLifecycleProviderFactory.create(builder.noticeModule);
    this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);
    // DoubleCheck caches the first result. The net API is therefore created once per component,
    // and a component is built in each fragment onCreate. The Retrofit builder is requested from
    // AppComponent only on that first call.
    this.providesNetApiProvider =
        DoubleCheck.provider(
            NewMineNetModule_ProvidesNetApiFactory.create(
                builder.newMineNetModule, provideRetrofitProvider));
    // Not cached: every get() calls appComponent.getDataCache() again.
    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);
    this.provideRxUtilsProvider =
        DoubleCheck.provider(NewMineNetModule_ProvideRxUtilsFactory.create(builder.newMineNetModule));
    // The no-op members injector means the presenter gets its dependencies only through the five
    // providers passed here.
    this.noticePresenterProvider =
        NoticePresenter_Factory.create(
            MembersInjectors.<NoticePresenter>noOp(),
            providesNViewProvider,
            providerLifecycleProvider,
            providesNetApiProvider,
            getDataCacheProvider,
            provideRxUtilsProvider);
    this.noticeFragmentMembersInjector =
        NoticeFragment_MembersInjector.create(noticePresenterProvider);
  }

  @Override
  public void inject(NoticeFragment noticeFragment) {
    noticeFragmentMembersInjector.injectMembers(noticeFragment);
  }

  public static final class Builder {
    private NoticeModule noticeModule;
    private NewMineNetModule newMineNetModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * NoticeModule and AppComponent are required because both hold runtime objects.
     * NewMineNetModule has a no-arg constructor, so a missing one is simply created.
     */
    public NoticeComponent build() {
      if (noticeModule == null) {
        throw new IllegalStateException(NoticeModule.class.getCanonicalName() + " must be set");
      }
      if (newMineNetModule == null) {
        this.newMineNetModule = new NewMineNetModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoticeComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException at once on null, so a null module fails here and
     * not later in build().
     */
    public Builder noticeModule(NoticeModule noticeModule) {
      this.noticeModule = Preconditions.checkNotNull(noticeModule);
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
   * Adapts AppComponent.getDataCache() to a Provider. A null result is turned into a
   * NullPointerException with the message below.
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
   * Adapts AppComponent.provideRetrofit() to a Provider. Each get() asks the app component again,
   * and a null result throws.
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
}
