/*
 * Wires AppModule and NetModule into AppComponent. The Builder collects the modules, initialize
 * creates one provider per binding, and each getter asks its provider. A provider is created after
 * the providers it depends on, so the client and application providers exist before the Retrofit
 * and Picasso providers refer to them.
 */
package com.lk.baselibrary.dagger;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<MyApplication> providesApplicationProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<Picasso> providePicassoProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Used as builder().appModule(new AppModule(app)).build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The @Singleton bindings are wrapped in DoubleCheck, so the cache, the database manager, the
   * client and Picasso are created once. The Retrofit builder is unscoped and new on every get.
   */
  private void initialize(final Builder builder) {

    this.getGreenDaoManagerProvider =
        DoubleCheck.provider(AppModule_GetGreenDaoManagerFactory.create(builder.appModule));

    this.getDataCacheProvider =
        DoubleCheck.provider(AppModule_GetDataCacheFactory.create(builder.appModule));

    this.providesApplicationProvider =
        DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(builder.appModule));

    this.provideOkHttpClientProvider =
        DoubleCheck.provider(NetModule_ProvideOkHttpClientFactory.create(builder.netModule));

    // Takes the cached client provider, so every new builder shares one OkHttpClient.
    this.provideRetrofitProvider =
        NetModule_ProvideRetrofitFactory.create(builder.netModule, provideOkHttpClientProvider);

    // Uses the application and client providers assigned above; moving this earlier would pass
    // null providers.
    this.providePicassoProvider =
        DoubleCheck.provider(
            NetModule_ProvidePicassoFactory.create(
                builder.netModule, providesApplicationProvider, provideOkHttpClientProvider));
  }

  @Override
  public DataCache getDataCache() {
    return getDataCacheProvider.get();
  }

  @Override
  public GreenDaoManager getGreenDaoManager() {
    return getGreenDaoManagerProvider.get();
  }

  @Override
  public Retrofit.Builder provideRetrofit() {
    return provideRetrofitProvider.get();
  }

  @Override
  public MyApplication providesApplication() {
    return providesApplicationProvider.get();
  }

  @Override
  public Picasso getPicasso() {
    return providePicassoProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private NetModule netModule;

    private Builder() {}

    public AppComponent build() {
      // AppModule has no default because it needs the application instance, so building without it
      // fails at once.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // NetModule takes no arguments, so a default one is made when none was set.
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected when it is set, not at build time.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }
  }
}
