/*
 * Builds the dependency graph for RelationshipActivity. The Builder collects an ActivityModule and
 * an AppComponent, both required, and a BaseModule that gets a default if none is set. build()
 * then creates the component, and initialize turns those sources into providers. inject hands the
 * activity to a members injector, which draws a RelationshipPresenter built from seven providers,
 * along with a DataCache, a GreenDaoManager and a Picasso. App-wide objects come from the
 * AppComponent through small adapter providers that reject null. The RxHelper, JokeNetApi and
 * DaoSession providers cache their first result for the life of this component.
 */
package com.midezo.deviceinfo.activity.relationship;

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

public final class DaggerRelationshipComponent implements RelationshipComponent {
  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<Picasso> getPicassoProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<RelationshipPresenter> relationshipPresenterProvider;

  private MembersInjector<RelationshipActivity> relationshipActivityMembersInjector;

  /**
   * The assert runs only with assertions enabled. build() has already checked the required inputs
   * before this constructor is reached.
   */
  private DaggerRelationshipComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters because each provider is passed into later factories. Retrofit comes before
   * the net API, GreenDaoManager before DaoSession, and every provider before the presenter and
   * the injector that take them.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider = ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    // DoubleCheck calls the factory once, on the first get(), and returns that same RxHelper on
    // every later call through this component.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    // This adapter and the three like it ask the AppComponent on every get() and keep nothing
    // themselves.
    this.getPicassoProvider = new GetPicassoProvider(builder.appComponent);

    this.provideRetrofitProvider = new ProvideRetrofitProvider(builder.appComponent);

    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));

    this.getDataCacheProvider = new GetDataCacheProvider(builder.appComponent);

    this.getGreenDaoManagerProvider = new GetGreenDaoManagerProvider(builder.appComponent);

    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(builder.baseModule, getGreenDaoManagerProvider));

    // This provider is not wrapped in DoubleCheck, so each get() builds a new presenter. The noOp
    // injector means the presenter gets no field injection after construction.
    this.relationshipPresenterProvider =
        RelationshipPresenter_Factory.create(
            MembersInjectors.<RelationshipPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            getPicassoProvider,
            provideNetApiProvider,
            getDataCacheProvider,
            provideDaoSessionProvider);

    // The injector receives providers, not values, so the presenter, cache, database manager and
    // Picasso are all obtained at the moment inject runs.
    this.relationshipActivityMembersInjector =
        RelationshipActivity_MembersInjector.create(
            relationshipPresenterProvider,
            getDataCacheProvider,
            getGreenDaoManagerProvider,
            getPicassoProvider);
  }

  @Override
  public void inject(RelationshipActivity activity) {
    relationshipActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private BaseModule baseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * activityModule and appComponent have no fallback and must be set before build(). An unset
     * baseModule is replaced with a new BaseModule().
     */
    public RelationshipComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRelationshipComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull rejects null here, at set time, so build() only has to test for a setter that
      // was never called.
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

  private static class GetPicassoProvider implements Provider<Picasso> {
    private final AppComponent appComponent;

    GetPicassoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Picasso get() {
      // Turns a null from the AppComponent into an immediate NullPointerException with this
      // message, rather than letting null reach the presenter.
      return Preconditions.checkNotNull(
          appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideRetrofitProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    ProvideRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetDataCacheProvider implements Provider<DataCache> {
    private final AppComponent appComponent;

    GetDataCacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      return Preconditions.checkNotNull(
          appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetGreenDaoManagerProvider implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    GetGreenDaoManagerProvider(AppComponent appComponent) {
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
