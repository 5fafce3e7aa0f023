/*
 * Builds the object graph for MsgActivity with Dagger. The Builder collects the message presenter
 * module, the network module and the app component. initialize() then chains providers, from the
 * view, the Retrofit builder, the API and the data cache, into a MsgPresenter factory, and finally
 * into the activity's injector. inject() uses that chain to fill the activity's presenter field.
 * Only MineNetModule gets a default instance, so the other two must be supplied before build().
 */
package com.dorrelix.mine.function.msg;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.mine.retrofit.MineNetModule_ProvidesMineNetApiFactory;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerMsgComponent implements MsgComponent {
  private MembersInjector<MsgActivity> msgActivityMembersInjector;

  private Provider<MsgContract.View> providesMsgViewProvider;

  private MembersInjector<MsgPresenter> msgPresenterMembersInjector;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<MineNetApi> providesMineNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<MsgPresenter> msgPresenterProvider;

  private DaggerMsgComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order: the view, Retrofit, API and data cache providers
   * must exist before MsgPresenter_Factory.create receives them, and the presenter provider before
   * the activity injector. Reordering these lines would hand still-null fields to the factories.
   */
  private void initialize(final Builder builder) {
    this.msgPresenterMembersInjector = MsgPresenter_MembersInjector.create();
    this.providesMsgViewProvider =
        MsgPresenterModule_ProvidesMsgViewFactory.create(builder.msgPresenterModule);
    // Retrofit.Builder and DataCache are taken from the app-wide component through the two adapter
    // classes below, and each of their get() calls asks appComponent again instead of holding a
    // value.
    this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);
    this.providesMineNetApiProvider =
        MineNetModule_ProvidesMineNetApiFactory.create(
            builder.mineNetModule, provideRetrofitProvider);
    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);
    this.msgPresenterProvider =
        MsgPresenter_Factory.create(
            msgPresenterMembersInjector,
            providesMsgViewProvider,
            providesMineNetApiProvider,
            getDataCacheProvider);
    this.msgActivityMembersInjector = MsgActivity_MembersInjector.create(msgPresenterProvider);
  }

  @Override
  public void inject(MsgActivity activity) {
    // Runs the injector built last in initialize(), which sets the activity's msgPresenter from
    // the presenter provider chain.
    msgActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MsgPresenterModule msgPresenterModule;

    private MineNetModule mineNetModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * MsgPresenterModule and AppComponent are required, and a missing one throws
     * IllegalStateException. A missing MineNetModule is replaced with a new default instance. The
     * setters reject null through checkNotNull, so a field is null here only when its setter was
     * never called.
     */
    public MsgComponent build() {
      if (msgPresenterModule == null) {
        throw new IllegalStateException(MsgPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (mineNetModule == null) {
        this.mineNetModule = new MineNetModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMsgComponent(this);
    }

    public Builder msgPresenterModule(MsgPresenterModule msgPresenterModule) {
      this.msgPresenterModule = Preconditions.checkNotNull(msgPresenterModule);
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
   * Exposes AppComponent.provideRetrofit() as a Provider. A null result fails at once in
   * checkNotNull instead of reaching the API factory.
   */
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

  /**
   * Exposes AppComponent.getDataCache() as a Provider, with the same fail-fast null check as the
   * Retrofit adapter.
   */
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
}
