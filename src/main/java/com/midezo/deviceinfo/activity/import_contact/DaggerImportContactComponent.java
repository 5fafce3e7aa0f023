/*
 * Wires the dependencies for LetterSortContactActivity. Builder collects an ActivityModule, an
 * optional BaseModule and an AppComponent, and initialize turns them into a graph of providers.
 * inject then hands that graph to the activity's members injector. The RxHelper and JokeNetApi
 * providers are wrapped in DoubleCheck, so each component instance creates them once and reuses
 * them, while the presenter factory builds a new presenter on every request. Retrofit.Builder and
 * DataCache come from the parent AppComponent through two small adapter classes.
 */
package com.midezo.deviceinfo.activity.import_contact;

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

public final class DaggerImportContactComponent implements ImportContactComponent {
  private MembersInjector<LetterSortContactActivity> letterSortContactActivityMembersInjector;

  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<ImportContactPresenter> importContactPresenterProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  /**
   * The constructor is private and is reached only through Builder.build, which has already made
   * sure the required modules are present.
   */
  private DaggerImportContactComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of steps matters. Each provider is assigned before any later step that takes it as
   * an argument, for example the Retrofit provider before the net API provider, and the presenter
   * provider before the members injector. Moving a step earlier would pass a field that is still
   * null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideViewProvider = ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    // DoubleCheck memoizes the first value it creates, so the presenter and the activity receive
    // the same RxHelper instance.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    // A no-op members injector is used because the presenter gets everything it needs through its
    // constructor.
    this.importContactPresenterProvider =
        ImportContactPresenter_Factory.create(
            MembersInjectors.<ImportContactPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider);

    this.provideRetrofitProvider =
        new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);

    // Caching here means that one JokeNetApi is shared by everything this component instance
    // injects.
    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));

    this.getDataCacheProvider =
        new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);

    this.letterSortContactActivityMembersInjector =
        LetterSortContactActivity_MembersInjector.create(
            importContactPresenterProvider,
            provideNetApiProvider,
            provideRxUtilsProvider,
            getDataCacheProvider,
            providerLifecycleProvider);
  }

  /**
   * Fills the activity's injectable members with the presenter, net API, RxHelper, DataCache and
   * lifecycle provider.
   */
  @Override
  public void inject(LetterSortContactActivity activity) {
    letterSortContactActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private BaseModule baseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * ActivityModule and AppComponent are required, and a missing one raises IllegalStateException
     * naming its class. BaseModule falls back to its no-argument constructor. Each build call
     * creates a new component with its own cached instances.
     */
    public ImportContactComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerImportContactComponent(this);
    }

    /**
     * Each setter rejects null at once through checkNotNull and returns the builder for chaining.
     * Calling a setter again replaces the earlier value.
     */
    public Builder activityModule(ActivityModule activityModule) {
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
   * This adapter asks the parent component on every get() call and throws a NullPointerException
   * with the given message if the parent returns null.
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
   * This adapter follows the same pattern for DataCache and keeps no cache, so any reuse of the
   * DataCache depends on the parent component.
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
