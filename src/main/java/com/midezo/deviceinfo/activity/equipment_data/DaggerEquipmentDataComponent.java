/*
 * Assembles the dependencies of EquipmentDataActivity and injects them. The Builder holds an
 * ActivityModule, a BaseModule and an AppComponent, and the constructor turns these into
 * providers. inject() then sets the activity's presenter, DataCache, GreenDaoManager and Picasso.
 * The view and lifecycle come from ActivityModule, and app-wide objects are forwarded from
 * AppComponent by small adapters. BaseModule builds the RxHelper, the net API from the Retrofit
 * builder, and the DAO session from the GreenDaoManager. Those three are DoubleCheck-wrapped, so
 * one instance of each is kept per component instance.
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

public final class DaggerEquipmentDataComponent implements EquipmentDataComponent {
  /**
   * Cached through DoubleCheck, so all presenters from this component share a single RxHelper.
   */
  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<EquipmentDataPresenter> equipmentDataPresenterProvider;

  private Provider<Picasso> getPicassoProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  /**
   * Set at the end of initialize because it needs the presenter provider, which in turn needs most
   * of the other providers.
   */
  private MembersInjector<EquipmentDataActivity> equipmentDataActivityMembersInjector;

  private DaggerEquipmentDataComponent(Builder builder) {
    // Checked only when assertions are enabled; the private constructor is reached solely through
    // build().
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The sequence is significant: each field is read as it is handed to a factory, so a provider
   * must be assigned before it is passed anywhere. For example, provideNetApiProvider needs
   * provideRetrofitProvider already set, or it would capture null.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider =
        ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    // On the first get(), DoubleCheck runs the BaseModule factory and stores the result; later
    // get() calls return the stored object.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    // This adapter calls the AppComponent on every get() and caches nothing itself, so any reuse
    // of Picasso comes from AppComponent.
    this.getPicassoProvider = new com_lk_baselibrary_dagger_AppComponent_getPicasso(builder.appComponent);

    this.provideRetrofitProvider = new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);

    // The net API is built from the AppComponent's Retrofit builder, once per component, and then
    // reused.
    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));

    this.getDataCacheProvider = new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);

    this.getGreenDaoManagerProvider = new com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager(builder.appComponent);

    // Needs the GreenDaoManager adapter assigned above; the DaoSession is created on first use and
    // then kept.
    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(builder.baseModule, getGreenDaoManagerProvider));

    // noOp means the presenter receives no field injection; everything it needs comes in through
    // the seven providers passed to its factory.
    this.equipmentDataPresenterProvider =
        EquipmentDataPresenter_Factory.create(
            MembersInjectors.<EquipmentDataPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            getPicassoProvider,
            provideNetApiProvider,
            getDataCacheProvider,
            provideDaoSessionProvider);

    // The activity injector reuses the same DataCache, GreenDaoManager and Picasso providers that
    // feed the presenter.
    this.equipmentDataActivityMembersInjector =
        EquipmentDataActivity_MembersInjector.create(
            equipmentDataPresenterProvider, getDataCacheProvider, getGreenDaoManagerProvider, getPicassoProvider);
  }

  /**
   * Passes the activity to the members injector, which fills its fields on every call.
   */
  @Override
  public void inject(EquipmentDataActivity activity) {
    equipmentDataActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private BaseModule baseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing ActivityModule or AppComponent causes build() to throw IllegalStateException with
     * that class's canonical name. A missing BaseModule is filled with a new instance instead.
     * Example: setting only activityModule(m) fails on the AppComponent check, while setting both
     * m and c succeeds.
     */
    public EquipmentDataComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEquipmentDataComponent(this);
    }

    /**
     * A null argument fails here with a NullPointerException from checkNotNull, not later in
     * build().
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
   * Wraps one AppComponent method as a Provider, throwing NullPointerException if that method
   * returns null. The Retrofit.Builder, DataCache and GreenDaoManager adapters below work the same
   * way.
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
