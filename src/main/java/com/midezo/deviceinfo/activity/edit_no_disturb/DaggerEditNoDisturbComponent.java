/*
 * Assembles the objects that give EditNoDisturbActivity its presenter. The Builder collects an
 * ActivityModule, a BaseModule and the app-wide AppComponent. initialize then chains providers so
 * the presenter gets the view, lifecycle provider, Rx helper, network API and data cache, with the
 * API built from the AppComponent's Retrofit builder. The Rx helper and network API are wrapped in
 * DoubleCheck, so this component keeps one instance of each, while the view, lifecycle and
 * presenter providers are left unwrapped. inject passes the activity to a members injector that
 * sets its presenter field.
 */
package com.midezo.deviceinfo.activity.edit_no_disturb;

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

public final class DaggerEditNoDisturbComponent implements EditNoDisturbComponent {
  private Provider<DataCache> getDataCacheProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<IBaseView> provideViewProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<EditNoDisturbPresenter> editNoDisturbPresenterProvider;

  private MembersInjector<EditNoDisturbActivity> editNoDisturbActivityMembersInjector;

  private DaggerEditNoDisturbComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideViewProvider = ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    // This must be created before provideNetApiProvider below, which takes it as an argument. The
    // Retrofit builder is fetched from the AppComponent on each get.
    this.provideRetrofitProvider =
        new AppComponentRetrofitBuilderProvider(builder.appComponent);

    // Through DoubleCheck, the first get builds the API and every later get returns that same
    // instance.
    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));

    this.getDataCacheProvider = new AppComponentDataCacheProvider(builder.appComponent);

    // This provider is unscoped, so every get builds a new presenter from the current providers.
    // The no-op injector means no further fields are set after construction.
    this.editNoDisturbPresenterProvider =
        EditNoDisturbPresenter_Factory.create(
            MembersInjectors.<EditNoDisturbPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            provideNetApiProvider,
            getDataCacheProvider);

    this.editNoDisturbActivityMembersInjector =
        EditNoDisturbActivity_MembersInjector.create(editNoDisturbPresenterProvider);
  }

  @Override
  public void inject(EditNoDisturbActivity editNoDisturbActivity) {
    editNoDisturbActivityMembersInjector.injectMembers(editNoDisturbActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private BaseModule baseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * activityModule and appComponent are required and fail fast with IllegalStateException. Only
     * baseModule gets a default when it was not supplied.
     */
    public EditNoDisturbComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditNoDisturbComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument is refused here with a NullPointerException, so build can only see null
      // when this setter was never called.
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

  private static class AppComponentDataCacheProvider implements Provider<DataCache> {
    private final AppComponent appComponent;

    AppComponentDataCacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      // This asks the AppComponent on every get and throws NullPointerException if the answer is
      // null, instead of passing null on to the presenter.
      return Preconditions.checkNotNull(
          appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentRetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    AppComponentRetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
