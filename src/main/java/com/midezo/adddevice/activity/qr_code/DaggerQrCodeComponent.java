/*
 * Builds the object graph that gives QrCodeActivity its presenter. The Builder collects an
 * ActivityModule, a BaseModule and the application-wide AppComponent. initialize then chains
 * providers so that the presenter factory receives the view, lifecycle provider, RxHelper, network
 * API, DaoSession and SpHelper. Three nested adapters expose AppComponent methods as providers.
 * inject hands the presenter provider to the activity's members injector, so build must run before
 * inject.
 */
package com.midezo.adddevice.activity.qr_code;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.ActivityModule_ProvideViewFactory;
import com.midezo.adddevice.base.dagger.ActivityModule_ProviderLifecycleProviderFactory;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.dagger.BaseModule_ProvideDaoSessionFactory;
import com.midezo.adddevice.base.dagger.BaseModule_ProvideNetApiFactory;
import com.midezo.adddevice.base.dagger.BaseModule_ProvideRxUtilsFactory;
import com.midezo.adddevice.base.dagger.BaseModule_ProvideSpHelperFactory;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Providers wrapped in DoubleCheck return the same instance for the life of this component; the
 * unwrapped ones are asked again on every get.
 */
public final class DaggerQrCodeComponent implements QrCodeComponent {
  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<MyApplication> providesApplicationProvider;

  private Provider<SpHelper> provideSpHelperProvider;

  private Provider<QrCodePresenter> qrCodePresenterProvider;

  private MembersInjector<QrCodeActivity> qrCodeActivityMembersInjector;

  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  /**
   * This constructor is only reached through Builder.build, which has already checked that the
   * required modules are present.
   */
  private DaggerQrCodeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order because each factory captures the provider objects
   * passed to it at this moment. For example, creating provideNetApiProvider before
   * provideRetrofitProvider would hand it null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideViewProvider = ActivityModule_ProvideViewFactory.create(builder.activityModule);
    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);
    // DoubleCheck memoizes: the first get creates the RxHelper, and later calls return that same
    // object.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));
    // The Retrofit.Builder comes from the application component through the adapter class below,
    // so the network API is built on the app-level Retrofit setup.
    this.provideRetrofitProvider =
        new ProvideRetrofitProvider(builder.appComponent);
    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));
    this.getGreenDaoManagerProvider =
        new GetGreenDaoManagerProvider(builder.appComponent);
    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(
                builder.baseModule, getGreenDaoManagerProvider));
    this.providesApplicationProvider =
        new ProvidesApplicationProvider(builder.appComponent);
    this.provideSpHelperProvider =
        DoubleCheck.provider(
            BaseModule_ProvideSpHelperFactory.create(
                builder.baseModule, providesApplicationProvider));
    // This factory is not memoized, so each get builds a new QrCodePresenter. noOp means no fields
    // of the presenter are injected after it is constructed.
    this.qrCodePresenterProvider =
        QrCodePresenter_Factory.create(
            MembersInjectors.<QrCodePresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            provideNetApiProvider,
            provideDaoSessionProvider,
            provideSpHelperProvider);
    this.qrCodeActivityMembersInjector =
        QrCodeActivity_MembersInjector.create(qrCodePresenterProvider);
  }

  /**
   * Each call fills the activity's injected fields from the providers above; the activity calls
   * this in onCreate before it first uses mPresenter.
   */
  @Override
  public void inject(QrCodeActivity activity) {
    qrCodeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private BaseModule baseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * activityModule and appComponent are mandatory, and build throws IllegalStateException when
     * either is missing. baseModule falls back to a default BaseModule, so calling baseModule(...)
     * is optional.
     */
    public QrCodeComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQrCodeComponent(this);
    }

    /**
     * Passing null fails at once with a NullPointerException from checkNotNull, not later at build
     * time.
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
   * Adapts AppComponent.providesApplication to a Provider. A null return raises
   * NullPointerException with the message below instead of reaching SpHelper creation.
   */
  private static class ProvidesApplicationProvider implements Provider<MyApplication> {
    private final AppComponent appComponent;

    ProvidesApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MyApplication get() {
      return Preconditions.checkNotNull(
          appComponent.providesApplication(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the GreenDaoManager that the DaoSession factory consumes.
   */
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

  /**
   * Same adapter pattern for the Retrofit.Builder that the network API factory consumes.
   */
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
}
