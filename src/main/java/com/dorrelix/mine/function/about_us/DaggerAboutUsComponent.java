package com.dorrelix.mine.function.about_us;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.mine.retrofit.MineNetModule_ProvidesMineNetApiFactory;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAboutUsComponent implements AboutUsComponent {
  private Provider<DataCache> getDataCacheProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<MineNetApi> providesMineNetApiProvider;

  private MembersInjector<AboutActivity> aboutActivityMembersInjector;

  private DaggerAboutUsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);

    this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);

    this.providesMineNetApiProvider =
        MineNetModule_ProvidesMineNetApiFactory.create(builder.mineNetModule, provideRetrofitProvider);

    this.aboutActivityMembersInjector =
        AboutActivity_MembersInjector.create(getDataCacheProvider, providesMineNetApiProvider);
  }

  @Override
  public void inject(AboutActivity aboutActivity) {
    aboutActivityMembersInjector.injectMembers(aboutActivity);
  }

  public static final class Builder {
    private MineNetModule mineNetModule;

    private AppComponent appComponent;

    private Builder() {}

    public AboutUsComponent build() {
      if (mineNetModule == null) {
        this.mineNetModule = new MineNetModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutUsComponent(this);
    }

    public Builder mineNetModule(MineNetModule mineNetModule) {
      this.mineNetModule = Preconditions.checkNotNull(mineNetModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class DataCacheProvider implements Provider<DataCache> {
    private final AppComponent appComponent;

    DataCacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      return Preconditions.checkNotNull(
          appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
