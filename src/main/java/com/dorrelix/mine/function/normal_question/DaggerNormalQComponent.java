/*
 * Dagger component that builds NormalQesPresenter dependencies and injects them into
 * NormalQesActivity. The Builder collects modules and the AppComponent, and build() checks that
 * the required ones are present. initialize then chains providers: the view from
 * NormalQesPresenterModule, the Retrofit builder and DataCache from AppComponent, MineNetApi from
 * MineNetModule, and the presenter from those. inject() delegates to the activity's members
 * injector, which receives the presenter and DataCache providers.
 */
package com.dorrelix.mine.function.normal_question;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.mine.retrofit.MineNetModule_ProvidesMineNetApiFactory;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.ActivityModule;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerNormalQComponent implements NormalQComponent {
  private Provider<NormalQContract.IView> providesFeedbackViewProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<MineNetApi> providesMineNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<NormalQesPersenter> normalQesPersenterProvider;

  private MembersInjector<NormalQesActivity> normalQesActivityMembersInjector;

  /**
   * Reached only through Builder.build(), which has already validated the required fields.
   */
  private DaggerNormalQComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters, because each provider must exist before the factories that take it are created.
   */
  private void initialize(final Builder builder) {

    this.providesFeedbackViewProvider =
        NormalQesPresenterModule_ProvidesFeedbackViewFactory.create(
            builder.normalQesPresenterModule);

    // AppComponent getters are wrapped as Providers, so they are called on each get() rather than
    // once here.
    this.provideRetrofitProvider =
        new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);

    this.providesMineNetApiProvider =
        MineNetModule_ProvidesMineNetApiFactory.create(
            builder.mineNetModule, provideRetrofitProvider);

    this.getDataCacheProvider =
        new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);

    // The presenter factory takes the view, API and DataCache providers in this order.
    this.normalQesPersenterProvider =
        NormalQesPersenter_Factory.create(
            providesFeedbackViewProvider, providesMineNetApiProvider, getDataCacheProvider);

    this.normalQesActivityMembersInjector =
        NormalQesActivity_MembersInjector.create(normalQesPersenterProvider, getDataCacheProvider);
  }

  @Override
  public void inject(NormalQesActivity normalQesActivity) {
    normalQesActivityMembersInjector.injectMembers(normalQesActivity);
  }

  public static final class Builder {
    private NormalQesPresenterModule normalQesPresenterModule;

    private MineNetModule mineNetModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * NormalQesPresenterModule and AppComponent are required and throw IllegalStateException when
     * missing, while MineNetModule is optional.
     */
    public NormalQComponent build() {
      if (normalQesPresenterModule == null) {
        throw new IllegalStateException(
            NormalQesPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (mineNetModule == null) {
        // Falls back to a default-constructed module when none was supplied.
        this.mineNetModule = new MineNetModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNormalQComponent(this);
    }

    public Builder normalQesPresenterModule(NormalQesPresenterModule normalQesPresenterModule) {
      this.normalQesPresenterModule = Preconditions.checkNotNull(normalQesPresenterModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // The null check still runs, so passing null throws even though the module is otherwise
      // ignored.
      Preconditions.checkNotNull(activityModule);
      return this;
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

  /**
   * Adapts AppComponent.getDataCache() to a Provider, turning a null result into a
   * NullPointerException with the given message.
   */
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

  /**
   * Same adapter for AppComponent.provideRetrofit(), with the same rejection of null.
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
}
