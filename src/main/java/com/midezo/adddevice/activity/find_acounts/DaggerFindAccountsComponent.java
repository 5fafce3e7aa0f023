/*
 * Assembles the graph for FindAccountsActivity from a Builder's ActivityModule, optional
 * BaseModule and AppComponent. The presenter needs only the view, the lifecycle provider and the
 * Rx helper, so only activity-module and base-module bindings are wired. The constructor runs
 * initialize once. inject() then delegates to a members injector built from the presenter
 * provider.
 */
package com.midezo.adddevice.activity.find_acounts;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.ActivityModule_ProvideViewFactory;
import com.midezo.adddevice.base.dagger.ActivityModule_ProviderLifecycleProviderFactory;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.dagger.BaseModule_ProvideRxUtilsFactory;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.lk.baselibrary.dagger.AppComponent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires FindAccountsActivity: its presenter and injected fields come from activity-level,
 * base-level and app-level providers.
 */
public final class DaggerFindAccountsComponent implements FindAccountsComponent {
  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  /**
   * Cached once per component by DoubleCheck; the view and lifecycle providers are not cached and
   * are asked again on each request.
   */
  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<FindAccountsPresenter> findAccountsPresenterProvider;

  private MembersInjector<FindAccountsActivity> findAccountsActivityMembersInjector;

  /**
   * Reachable only through Builder.build().
   */
  private DaggerFindAccountsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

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
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));
    // Not cached: every get builds a new presenter.
    this.findAccountsPresenterProvider =
        FindAccountsPresenter_Factory.create(
            MembersInjectors.<FindAccountsPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider);
    // Created after the presenter provider it wraps, since it keeps the reference it receives
    // here.
    this.findAccountsActivityMembersInjector =
        FindAccountsActivity_MembersInjector.create(findAccountsPresenterProvider);
  }

  @Override
  public void inject(FindAccountsActivity activity) {
    // A null activity fails inside the injector with a NullPointerException before any provider is
    // asked.
    findAccountsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private BaseModule baseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * activityModule and appComponent are required; baseModule falls back to a new BaseModule.
     */
    public FindAccountsComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        // The missing BaseModule is filled in before the AppComponent check, so a failed build
        // still leaves it set on this builder.
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFindAccountsComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Rejects null immediately with a NullPointerException rather than waiting for build().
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
}
