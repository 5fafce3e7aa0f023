/*
 * Wires ForgetPasswordActivity's two injected fields from an AppComponent and a MineNetModule. The
 * Builder collects both dependencies, and build() supplies a default MineNetModule but refuses to
 * go on without an AppComponent. initialize() then chains the providers: the Retrofit builder from
 * the AppComponent feeds the MineNetModule factory for MineNetApi, and that provider and the
 * DataCache provider are both handed to the members injector. inject() delegates to that injector,
 * which sets the activity's fields.
 */
package com.dorrelix.mine.function.fogetpassword;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.mine.retrofit.MineNetModule_ProvidesMineNetApiFactory;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerForgetPasswordComponent implements ForgetPasswordComponent {
  private MembersInjector<ForgetPasswordActivity> forgetPasswordActivityMembersInjector;
  private Provider<DataCache> getDataCacheProvider;
  private Provider<Retrofit.Builder> provideRetrofitProvider;
  private Provider<MineNetApi> providesMineNetApiProvider;
  private DaggerForgetPasswordComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The Retrofit builder provider must be assigned before the MineNetApi factory on the next
    // line, which takes it as input.
    this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);
    this.providesMineNetApiProvider = MineNetModule_ProvidesMineNetApiFactory.create(builder.mineNetModule, provideRetrofitProvider);
    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);
    // This must come last: the injector receives the two providers built above, so both must
    // already be assigned.
    this.forgetPasswordActivityMembersInjector = ForgetPasswordActivity_MembersInjector.create(providesMineNetApiProvider, getDataCacheProvider);

  }




  @Override
  public void inject(ForgetPasswordActivity forgetPasswordActivity) {
    forgetPasswordActivityMembersInjector.injectMembers(forgetPasswordActivity);
  }
  
  public static final class Builder {
    private MineNetModule mineNetModule;
    private AppComponent appComponent;
  
    private Builder() {
    }
    
    /**
     * Example: builder().appComponent(c).build() succeeds with a new MineNetModule, while
     * builder().build() throws IllegalStateException naming AppComponent.
     */
    public ForgetPasswordComponent build() {
      if (mineNetModule == null) {
        this.mineNetModule = new MineNetModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetPasswordComponent(this);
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
      // The AppComponent is asked on each get() call, and a null result becomes a
      // NullPointerException with this message instead of being injected.
      return Preconditions.checkNotNull(appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }
  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // Same rule as DataCacheProvider: each get() asks the AppComponent, and a null
      // Retrofit.Builder fails here rather than reaching the API factory.
      return Preconditions.checkNotNull(appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
