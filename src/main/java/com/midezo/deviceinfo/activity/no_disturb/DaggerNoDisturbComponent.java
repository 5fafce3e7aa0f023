/*
 * Builds the object graph for the no-disturb screen and injects its activity with a presenter. A
 * caller creates the component through builder(), supplies an ActivityModule and an AppComponent,
 * and can leave out the BaseModule, which is then created. The caller then calls inject on the
 * activity. initialize wires the providers in dependency order: first the view and lifecycle
 * providers, then the cached Rx helper and network API, then the Retrofit builder and data cache,
 * and last a presenter factory that draws on all of them. Each inject call asks that factory for a
 * new presenter.
 */
package com.midezo.deviceinfo.activity.no_disturb;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.ActivityModule_ProvideViewFactory;
import com.midezo.deviceinfo.base.dagger.ActivityModule_ProviderLifecycleProviderFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideNetApiFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideRxUtilsFactory;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerNoDisturbComponent implements NoDisturbComponent {
  /**
   * Delegates to the AppComponent on every get; only the network API built from it is cached.
   */
  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  /**
   * Wrapped in DoubleCheck, so one RxHelper is created lazily and reused for the life of this
   * component.
   */
  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  /**
   * Not cached: every get constructs a new presenter.
   */
  private Provider<NoDisturbPresenter> noDisturbPresenterProvider;

  private MembersInjector<NoDisturbActivity> noDisturbActivityMembersInjector;

  /**
   * Reachable only through Builder.build, which has already checked the required modules, so
   * initialize never sees a null module.
   */
  private DaggerNoDisturbComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Fields are assigned in dependency order because each factory keeps the provider references
    // passed to it at creation; building the presenter factory before its inputs would capture
    // nulls.
    this.provideViewProvider =
        ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    this.provideRetrofitProvider =
        new AppComponentRetrofitProvider(builder.appComponent);

    // Uses the Retrofit provider assigned just above, and DoubleCheck makes BaseModule build the
    // JokeNetApi at most once per component.
    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(
                builder.baseModule, provideRetrofitProvider));

    this.getDataCacheProvider =
        new AppComponentDataCacheProvider(builder.appComponent);

    // With a no-op members injector the presenter receives everything through its constructor; the
    // five providers must stay in the order of the presenter constructor's parameters.
    this.noDisturbPresenterProvider =
        NoDisturbPresenter_Factory.create(
            MembersInjectors.<NoDisturbPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            provideNetApiProvider,
            getDataCacheProvider);

    this.noDisturbActivityMembersInjector =
        NoDisturbActivity_MembersInjector.create(noDisturbPresenterProvider);
  }

  @Override
  public void inject(NoDisturbActivity noDisturbActivity) {
    // Fills the activity's injected members, pulling a new presenter from
    // noDisturbPresenterProvider.
    noDisturbActivityMembersInjector.injectMembers(noDisturbActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private BaseModule baseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * ActivityModule and AppComponent are required and throw IllegalStateException when missing,
     * while BaseModule is optional and defaults to a no-argument instance.
     */
    public NoDisturbComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoDisturbComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null is rejected at set time with a NullPointerException; a second call replaces the
      // earlier module.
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
   * Adapts the AppComponent's Retrofit builder method to a Provider and checks on each get that it
   * did not return null.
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
}
