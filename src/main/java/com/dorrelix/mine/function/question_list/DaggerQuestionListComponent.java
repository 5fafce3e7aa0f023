/*
 * Builds the object graph for the question list screen: a QuestionListPresenter made from the
 * screen's view, a MineNetApi and the shared DataCache, which inject() then places into
 * QuestionListActivity. The view comes from QuestionListModule, and the API comes from
 * MineNetModule using a Retrofit.Builder read from AppComponent. The DataCache is also read from
 * AppComponent. The Builder checks the required parts before construction and initialize links the
 * providers once. Nothing is cached, so every injection builds a new presenter.
 */
package com.dorrelix.mine.function.question_list;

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

public final class DaggerQuestionListComponent implements QuestionListComponent {
  private Provider<QuestionListContract.IView> providesQuestionListViewProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<MineNetApi> providesMineNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<QuestionListPresenter> questionListPresenterProvider;

  private MembersInjector<QuestionListActivity> questionListActivityMembersInjector;

  private DaggerQuestionListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: each provider is made from ones built above it, and the presenter factory
   * needs the view, API and cache providers to exist already.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.providesQuestionListViewProvider =
        QuestionListModule_ProvidesQuestionListViewFactory.create(builder.questionListModule);

    // Calls AppComponent.provideRetrofit each time get() is called, not once.
    this.provideRetrofitProvider =
        new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);

    this.providesMineNetApiProvider =
        MineNetModule_ProvidesMineNetApiFactory.create(
            builder.mineNetModule, provideRetrofitProvider);

    this.getDataCacheProvider =
        new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);

    // QuestionListPresenter_Factory.get() builds a new presenter on every call.
    this.questionListPresenterProvider =
        QuestionListPresenter_Factory.create(
            providesQuestionListViewProvider, providesMineNetApiProvider, getDataCacheProvider);

    this.questionListActivityMembersInjector =
        QuestionListActivity_MembersInjector.create(questionListPresenterProvider);
  }

  /**
   * Sets questionListPresenter on the activity. This must run before the activity uses its
   * presenter.
   */
  @Override
  public void inject(QuestionListActivity questionListActivity) {
    questionListActivityMembersInjector.injectMembers(questionListActivity);
  }

  public static final class Builder {
    private QuestionListModule questionListModule;

    private MineNetModule mineNetModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * questionListModule and appComponent must be set or build throws. mineNetModule falls back to
     * a new MineNetModule when the caller leaves it out.
     */
    public QuestionListComponent build() {
      if (questionListModule == null) {
        throw new IllegalStateException(QuestionListModule.class.getCanonicalName() + " must be set");
      }
      if (mineNetModule == null) {
        this.mineNetModule = new MineNetModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQuestionListComponent(this);
    }

    public Builder questionListModule(QuestionListModule questionListModule) {
      this.questionListModule = Preconditions.checkNotNull(questionListModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. Please
     *     simply construct {@code QuestionListComponent} without this method call.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // The argument is only checked for null; it is neither stored nor used.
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
   * Exposes AppComponent.provideRetrofit as a Provider and throws if it returns null.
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

  /**
   * Does the same for AppComponent.getDataCache: throws on a null result.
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
}
