/*
 * Builds the object graph for RegisterActivity: the builder collects an ActivityModule, an
 * optional BaseModule and the AppComponent, initialize chains the providers, and inject sets the
 * activity's presenter through a members injector. The view and lifecycle providers from
 * ActivityModule are asked afresh on each use. The JokeNetApi and RxHelper providers are wrapped
 * in DoubleCheck, so each is made once per component and shared by every presenter it builds.
 * AppComponent supplies only the Retrofit builder here.
 */
package com.midezo.adddevice.activity.register;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.ActivityModule_ProvideViewFactory;
import com.midezo.adddevice.base.dagger.ActivityModule_ProviderLifecycleProviderFactory;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.dagger.BaseModule_ProvideNetApiFactory;
import com.midezo.adddevice.base.dagger.BaseModule_ProvideRxUtilsFactory;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.lk.baselibrary.dagger.AppComponent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Wires RegisterActivity: its presenter and injected fields come from activity-level,
 * base-level and app-level providers.
 */
public final class DaggerRegisterComponent implements RegisterComponent {
  /**
   * From ActivityModule and not cached, so each presenter asks the module again.
   */
  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  /**
   * Made from the Retrofit builder on first use, then reused for this component.
   */
  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private DaggerRegisterComponent(Builder builder) {
    // Runs only when assertions are enabled; build is the only caller and passes itself.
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
    this.provideRetrofitProvider =
        new ProvideRetrofitProvider(builder.appComponent);
    // The factory holds the Retrofit provider, so AppComponent is asked for the builder only when
    // the net api is first needed.
    this.provideNetApiProvider =
        DoubleCheck.provider(BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));
    // DoubleCheck returns the first RxHelper made on every later get.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));
    // Not cached: every get builds a new presenter.
    this.registerPresenterProvider =
        RegisterPresenter_Factory.create(
            MembersInjectors.<RegisterPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideNetApiProvider,
            provideRxUtilsProvider);
    // The injector keeps the presenter provider, so each inject call sets a newly built presenter.
    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(registerPresenterProvider);
  }

  @Override
  public void inject(RegisterActivity activity) {
    // Must run before the activity touches its presenter.
    registerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private BaseModule baseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * activityModule and appComponent are required; baseModule falls back to a new BaseModule.
     */
    public RegisterComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        // A BaseModule has a no-argument constructor, so leaving it unset is allowed, unlike the
        // other two.
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull throws NullPointerException on null, so a null module fails here rather than
      // at build.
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
  private static class ProvideRetrofitProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    ProvideRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // A null from AppComponent throws NullPointerException with this message when get is called,
      // not when the component is built.
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
