/*
 * Builds the objects AddWatchActivity needs and injects them. The Builder collects an
 * ActivityModule, a BaseModule and an AppComponent, and the constructor wires them into providers.
 * inject() then fills the activity with a presenter, DataCache, GreenDaoManager and Picasso.
 * ActivityModule supplies the view and lifecycle, small adapters forward app-wide objects from
 * AppComponent, and BaseModule derives the net API from the Retrofit builder and the DAO session
 * from the GreenDaoManager. The three BaseModule-backed providers are wrapped in DoubleCheck, so
 * each is built once per component instance and reused by everything built from it.
 */
package com.midezo.deviceinfo.activity.equipment_data;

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
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAddWatchComponent implements AddWatchComponent {
  /**
   * Wrapped in DoubleCheck in initialize, so every presenter built by this component gets the same
   * RxHelper instance.
   */
  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<AddWatchPersenter> addWatchPersenterProvider;

  private Provider<Picasso> getPicassoProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  /**
   * Assigned last in initialize because it takes the presenter provider, and that provider depends
   * on almost every field above.
   */
  private MembersInjector<AddWatchActivity> addWatchActivityMembersInjector;

  private DaggerAddWatchComponent(Builder builder) {
    // The assert only runs when the JVM has assertions enabled; build() is the only caller and
    // always passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: a provider field is read at the moment it is passed to a factory. A
   * provider must therefore be assigned before any line that takes it. Moving
   * provideRetrofitProvider below provideNetApiProvider would hand that factory a null field.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider =
        ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    // DoubleCheck calls the module factory on the first get() and returns that cached result on
    // every later call.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    // Unlike the DoubleCheck providers, this adapter asks the AppComponent again on each get(), so
    // whether Picasso is shared depends on AppComponent.
    this.getPicassoProvider = new com_lk_baselibrary_dagger_AppComponent_getPicasso(builder.appComponent);

    this.provideRetrofitProvider = new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);

    // The net API is derived from the Retrofit builder supplied by AppComponent and is then cached
    // for this component.
    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));

    this.getDataCacheProvider = new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);

    this.getGreenDaoManagerProvider = new com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager(builder.appComponent);

    // Relies on getGreenDaoManagerProvider from the line above; the session is derived once and
    // cached.
    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(builder.baseModule, getGreenDaoManagerProvider));

    // The presenter gets no field injection (noOp); all seven of its dependencies arrive through
    // the factory's constructor arguments.
    this.addWatchPersenterProvider =
        AddWatchPersenter_Factory.create(
            MembersInjectors.<AddWatchPersenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            getPicassoProvider,
            provideNetApiProvider,
            getDataCacheProvider,
            provideDaoSessionProvider);

    // The activity injector takes four providers; DataCache, GreenDaoManager and Picasso are
    // reused from the ones the presenter already gets.
    this.addWatchActivityMembersInjector =
        AddWatchActivity_MembersInjector.create(
            addWatchPersenterProvider, getDataCacheProvider, getGreenDaoManagerProvider, getPicassoProvider);
  }

  /**
   * Delegates to the members injector, so the activity's fields are filled each time this is
   * called with that activity.
   */
  @Override
  public void inject(AddWatchActivity activity) {
    addWatchActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private BaseModule baseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * ActivityModule and AppComponent are mandatory, while BaseModule is optional. If either of
     * the first two is missing, build() throws IllegalStateException naming the missing class, and
     * a missing BaseModule is replaced by a new default one. Example:
     * builder().activityModule(m).appComponent(c).build() succeeds with a fresh BaseModule, but
     * dropping appComponent(c) throws.
     */
    public AddWatchComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddWatchComponent(this);
    }

    /**
     * checkNotNull rejects null right away with a NullPointerException, so build() only sees null
     * for a module that was never set.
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
   * Adapts one AppComponent method to a Provider; get() throws NullPointerException if the
   * AppComponent returns null. The three classes below follow the same pattern.
   */
  private static class com_lk_baselibrary_dagger_AppComponent_getPicasso implements Provider<Picasso> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_getPicasso(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(
          appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_lk_baselibrary_dagger_AppComponent_provideRetrofit implements Provider<Retrofit.Builder> {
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

  private static class com_lk_baselibrary_dagger_AppComponent_getDataCache implements Provider<DataCache> {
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

  private static class com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager(AppComponent appComponent) {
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
