/*
 * Builds the dependency graph for the invite screen. It adapts the shared AppComponent's Retrofit
 * builder and DataCache into providers, wraps the BaseModule factories for the network API and Rx
 * helper, and hands all three to the members injector that fills InvitedMemActivity's fields.
 * Builder.build must succeed before inject can run, and initialize wires the providers in
 * dependency order. The API and Rx helper are cached per component instance, while the data cache
 * is fetched from the AppComponent on every request.
 */
package com.midezo.deviceinfo.activity.invite_member;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideNetApiFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideRxUtilsFactory;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerInvitedMemComponent implements InvitedMemComponent {
  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<DataCache> getDataCacheProvider;

  private MembersInjector<InvitedMemActivity> invitedMemActivityMembersInjector;

  /**
   * Reached only through Builder.build, which has already checked that an AppComponent is present.
   */
  private DaggerInvitedMemComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // This is assigned before the network API provider below because that factory captures this
    // reference when it is created; swapping the two steps would hand it null.
    this.provideRetrofitProvider = new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(
        builder.appComponent);

    // DoubleCheck keeps the first API built, so every injection from this component shares one
    // instance, still created lazily on the first get.
    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));

    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    // This provider is not cached, so each get asks the AppComponent again.
    this.getDataCacheProvider = new com_lk_baselibrary_dagger_AppComponent_getDataCache(
        builder.appComponent);

    this.invitedMemActivityMembersInjector =
        InvitedMemActivity_MembersInjector.create(
            provideNetApiProvider, provideRxUtilsProvider, getDataCacheProvider);
  }

  @Override
  public void inject(InvitedMemActivity activity) {
    invitedMemActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BaseModule baseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * BaseModule is optional and defaults to a new instance, but a missing AppComponent fails with
     * an IllegalStateException that names the class.
     */
    public InvitedMemComponent build() {
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInvitedMemComponent(this);
    }

    /**
     * Both setters reject null at once with a NullPointerException rather than leaving it to
     * build.
     */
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
   * Adapts AppComponent.provideRetrofit into a Provider; a null return raises a
   * NullPointerException with the message below instead of reaching the API factory.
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
