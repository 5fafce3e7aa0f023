/*
 * Wires the feedback screen's object graph. A Builder collects the presenter module, the network
 * module and the AppComponent, and initialize chains providers so that injecting a
 * FeedbackActivity builds a FeedbackPresenter from three things: the fragment view, a MineNetApi
 * made from the AppComponent's Retrofit.Builder, and the AppComponent's DataCache. The presenter
 * factory and the two AppComponent adapters build or fetch a fresh result on every get. build must
 * succeed before inject, since initialize reads the modules held by the builder.
 */
package com.dorrelix.mine.function.feedback;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.mine.retrofit.MineNetModule_ProvidesMineNetApiFactory;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerFeedbackComponent implements FeedbackComponent {
  private Provider<FeedbackPresenter> feedbackPresenterProvider;
  private MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;
  private Provider<FeedbackContract.View> providesFeedbackViewProvider;
  private Provider<MineNetApi> providesMineNetApiProvider;
  private Provider<Retrofit.Builder> provideRetrofitProvider;
  private Provider<DataCache> getDataCacheProvider;
  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

  private DaggerFeedbackComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here: each provider is built from the ones created above it. The Retrofit
   * provider must exist before the MineNetApi factory, and all three inputs must exist before the
   * presenter factory.
   */
  private void initialize(final Builder builder) {  
    this.feedbackPresenterMembersInjector = FeedbackPresenter_MembersInjector.create();
    this.providesFeedbackViewProvider =
        FeedbackPresenterModule_ProvidesFeedbackViewFactory.create(
            builder.feedbackPresenterModule);
    this.provideRetrofitProvider =
        new RetrofitBuilderProvider(builder.appComponent);
    this.providesMineNetApiProvider =
        MineNetModule_ProvidesMineNetApiFactory.create(builder.mineNetModule, provideRetrofitProvider);
    this.getDataCacheProvider =
        new DataCacheProvider(builder.appComponent);
    this.feedbackPresenterProvider =
        FeedbackPresenter_Factory.create(
            feedbackPresenterMembersInjector,
            providesFeedbackViewProvider,
            providesMineNetApiProvider,
            getDataCacheProvider);
    this.feedbackActivityMembersInjector =
        FeedbackActivity_MembersInjector.create(feedbackPresenterProvider);
  }

  @Override
  public void inject(FeedbackActivity feedbackActivity) {  
    // Assigns a newly built presenter to the activity's field. Building it also calls
    // setupListener, so the fragment view passed in through the module receives that presenter as
    // a side effect.
    feedbackActivityMembersInjector.injectMembers(feedbackActivity);
  }

  public static final class Builder {
    private FeedbackPresenterModule feedbackPresenterModule;
    private MineNetModule mineNetModule;
    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * FeedbackPresenterModule and AppComponent are required and throw IllegalStateException when
     * unset. MineNetModule falls back to an instance made with its no-argument constructor.
     */
    public FeedbackComponent build() {  
      if (feedbackPresenterModule == null) {
        throw new IllegalStateException(FeedbackPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (mineNetModule == null) {
        this.mineNetModule = new MineNetModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackComponent(this);
    }

    /**
     * Each setter rejects null immediately through checkNotNull, so a bad argument is reported
     * here rather than in build; calling a setter twice keeps the last value.
     */
    public Builder feedbackPresenterModule(FeedbackPresenterModule feedbackPresenterModule) {
      this.feedbackPresenterModule = Preconditions.checkNotNull(feedbackPresenterModule);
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
   * Adapts the AppComponent's provideRetrofit method to a Provider, calling it on each get and
   * refusing a null result.
   */
  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {  
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Applies the same adaptation to getDataCache; the cache is fetched again on every get rather
   * than held here.
   */
  private static class DataCacheProvider implements Provider<DataCache> {
    private final AppComponent appComponent;

    DataCacheProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {  
      return Preconditions.checkNotNull(
          appComponent.getDataCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
