/*
 * Implements AddDeviceMsgComponent from the modules and AppComponent set on its Builder.
 * initialize creates one provider per binding: it caches the RxHelper and the DaoSession with
 * DoubleCheck, and it reads DataCache and GreenDaoManager from AppComponent on each request.
 * inject() hands the activity to a members injector that draws from the uncached presenter
 * factory.
 */
package com.midezo.adddevice.activity.add_device;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.ActivityModule_ProvideViewFactory;
import com.midezo.adddevice.base.dagger.ActivityModule_ProviderLifecycleProviderFactory;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.dagger.BaseModule_ProvideDaoSessionFactory;
import com.midezo.adddevice.base.dagger.BaseModule_ProvideRxUtilsFactory;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires AddDeviceMsgActivity: its presenter and injected fields come from activity-level,
 * base-level and app-level providers.
 */
public final class DaggerAddDeviceMsgComponent implements AddDeviceMsgComponent {
  /**
   * This provider is not wrapped in DoubleCheck, so nothing in this class caches its result.
   */
  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  /**
   * Wrapped in DoubleCheck below, so the first RxHelper is reused for the life of this component.
   */
  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<DataCache> getDataCacheProvider;

  /**
   * Used only as an input to the DaoSession factory.
   */
  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<AddDeviceMsgPresenter> addDeviceMsgPresenterProvider;

  /**
   * Built last, because it wraps the presenter provider.
   */
  private MembersInjector<AddDeviceMsgActivity> addDeviceMsgActivityMembersInjector;

  private DaggerAddDeviceMsgComponent(Builder builder) {
    // This assert may not run when assertions are disabled; build() is the only caller, and it
    // always passes a builder.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Set the modules on the returned Builder, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A provider is assigned before any factory that takes it, since factories keep the provider
   * reference they get at create time.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideViewProvider =
        ActivityModule_ProvideViewFactory.create(builder.activityModule);
    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);
    // DoubleCheck makes this a per-component instance; a new component built for another activity
    // gets its own RxHelper.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));
    this.getDataCacheProvider =
        new GetDataCacheProvider(builder.appComponent);
    this.getGreenDaoManagerProvider =
        new GetGreenDaoManagerProvider(builder.appComponent);
    // The session factory receives the AppComponent-backed manager provider, and DoubleCheck keeps
    // the first session for the component's life.
    this.provideDaoSessionProvider =
        DoubleCheck.provider(BaseModule_ProvideDaoSessionFactory.create(builder.baseModule, getGreenDaoManagerProvider));
    // Not cached: every get builds a new presenter.
    this.addDeviceMsgPresenterProvider =
        AddDeviceMsgPresenter_Factory.create(
            MembersInjectors.<AddDeviceMsgPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            getDataCacheProvider,
            provideDaoSessionProvider);
    // The activity injector uses the uncached presenter provider, so each inject() call creates a
    // new presenter.
    this.addDeviceMsgActivityMembersInjector =
        AddDeviceMsgActivity_MembersInjector.create(addDeviceMsgPresenterProvider);
  }

  @Override
  public void inject(AddDeviceMsgActivity activity) {
    // Injecting the same activity twice gives it a second, separate presenter.
    addDeviceMsgActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private BaseModule baseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * activityModule and appComponent are required; baseModule falls back to a new BaseModule.
     */
    public AddDeviceMsgComponent build() {
      // Checks run in field order: a missing activityModule fails before a default BaseModule is
      // made, and a missing appComponent fails after it.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        // BaseModule is the only optional input; a new default instance is used when none is set.
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The constructor's initialize reads the builder's three fields once; changing the builder
      // afterwards does not affect this component.
      return new DaggerAddDeviceMsgComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // The setters reject null when called, so the null checks in build() only catch setters that
      // were never called.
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
   * Adapts an AppComponent method into a Provider; the method is called on each get.
   */
  private static class GetDataCacheProvider implements Provider<DataCache> {
    /**
     * The provider holds the component itself, not a DataCache, so every get asks AppComponent
     * again.
     */
    private final AppComponent appComponent;

    GetDataCacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      // A null from AppComponent throws NullPointerException here, at get time, with this message.
      return Preconditions.checkNotNull(
          appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter as GetDataCacheProvider, for AppComponent's GreenDaoManager.
   */
  private static class GetGreenDaoManagerProvider implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    GetGreenDaoManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GreenDaoManager get() {
      return Preconditions.checkNotNull(
          appComponent.getGreenDaoManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
