/*
 * Assembles the change-password screen's dependencies. Builder collects a required AppComponent
 * and an optional MineNetModule, and build() hands both to initialize(). initialize() chains the
 * providers: DataCache and Retrofit.Builder are read from the AppComponent, and MineNetApi comes
 * from the module using that Retrofit.Builder provider. inject() passes the activity to
 * ChangePasswordActivity_MembersInjector, which pulls the values only at that moment.
 */
package com.dorrelix.mine.function.changepassword;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.mine.retrofit.MineNetModule_ProvidesMineNetApiFactory;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerChangePasswordComponent implements ChangePasswordComponent {
  private Provider<DataCache> getDataCacheProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<MineNetApi> providesMineNetApiProvider;

  private MembersInjector<ChangePasswordActivity> changePasswordActivityMembersInjector;

  private DaggerChangePasswordComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These adapters hold the AppComponent and defer each lookup until get() is called.
    this.getDataCacheProvider = new AppComponentGetDataCacheProvider(builder.appComponent);

    this.provideRetrofitProvider = new AppComponentProvideRetrofitProvider(builder.appComponent);

    // The MineNetApi factory receives the Retrofit.Builder provider rather than a builder, so the
    // app component is only consulted when an api is requested.
    this.providesMineNetApiProvider =
        MineNetModule_ProvidesMineNetApiFactory.create(
            builder.mineNetModule, provideRetrofitProvider);

    this.changePasswordActivityMembersInjector =
        ChangePasswordActivity_MembersInjector.create(
            getDataCacheProvider, providesMineNetApiProvider);
  }

  @Override
  public void inject(ChangePasswordActivity changePasswordActivity) {
    changePasswordActivityMembersInjector.injectMembers(changePasswordActivity);
  }

  private static class AppComponentGetDataCacheProvider implements Provider<DataCache> {
    private final AppComponent appComponent;

    AppComponentGetDataCacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      // A null from the app component becomes an immediate NullPointerException with this message
      // instead of a null field in the activity.
      return Preconditions.checkNotNull(
          appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentProvideRetrofitProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    AppComponentProvideRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private MineNetModule mineNetModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Only the module may be left out, and a fresh MineNetModule is supplied for it. A missing
     * AppComponent throws IllegalStateException naming that class.
     */
    public ChangePasswordComponent build() {
      if (mineNetModule == null) {
        this.mineNetModule = new MineNetModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangePasswordComponent(this);
    }

    public Builder mineNetModule(MineNetModule mineNetModule) {
      // A null argument is rejected here, at the setter, rather than later in build().
      this.mineNetModule = Preconditions.checkNotNull(mineNetModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
