/*
 * Fills the dependency fields of LetterSortContactActivity from one Provider per dependency.
 * injectMembers first sets the presenter through the base activity's helper, because that field
 * belongs to BasePresenterActivity. It then assigns api, mRxHelper, mDataCache and
 * mLifecycleProvider directly, which works because those fields are package-private. Each call
 * asks every provider again, so whether instances are shared depends on the providers' scopes.
 */
package com.midezo.deviceinfo.activity.import_contact;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LetterSortContactActivity_MembersInjector implements MembersInjector<LetterSortContactActivity> {
  private final Provider<ImportContactPresenter> mPresenterProvider;

  private final Provider<JokeNetApi> apiProvider;

  private final Provider<RxHelper<ActivityEvent>> mRxHelperProvider;

  private final Provider<DataCache> mDataCacheProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> mLifecycleProvider;

  /**
   * Keeps the five providers; the asserts reject a null provider only when assertions are enabled.
   */
  public LetterSortContactActivity_MembersInjector(
      Provider<ImportContactPresenter> mPresenterProvider,
      Provider<JokeNetApi> apiProvider,
      Provider<RxHelper<ActivityEvent>> mRxHelperProvider,
      Provider<DataCache> mDataCacheProvider,
      Provider<LifecycleProvider<ActivityEvent>> mLifecycleProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert mRxHelperProvider != null;
    this.mRxHelperProvider = mRxHelperProvider;
    assert mDataCacheProvider != null;
    this.mDataCacheProvider = mDataCacheProvider;
    assert mLifecycleProvider != null;
    this.mLifecycleProvider = mLifecycleProvider;
  }

  /**
   * Factory used in place of the constructor, with the same argument order: presenter, api,
   * helper, cache, lifecycle.
   */
  public static MembersInjector<LetterSortContactActivity> create(
      Provider<ImportContactPresenter> mPresenterProvider,
      Provider<JokeNetApi> apiProvider,
      Provider<RxHelper<ActivityEvent>> mRxHelperProvider,
      Provider<DataCache> mDataCacheProvider,
      Provider<LifecycleProvider<ActivityEvent>> mLifecycleProvider) {
    return new LetterSortContactActivity_MembersInjector(
        mPresenterProvider, apiProvider, mRxHelperProvider, mDataCacheProvider, mLifecycleProvider);
  }

  @Override
  public void injectMembers(LetterSortContactActivity instance) {
    // Refuses a null activity up front instead of failing partway through the assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterActivity_MembersInjector.<ImportContactPresenter>injectMPresenter(
        instance, mPresenterProvider);
    instance.api = apiProvider.get();
    instance.mRxHelper = mRxHelperProvider.get();
    instance.mDataCache = mDataCacheProvider.get();
    instance.mLifecycleProvider = mLifecycleProvider.get();
  }

  /**
   * Each static helper sets a single field from its provider, for callers that inject fields one
   * at a time.
   */
  public static void injectApi(
      LetterSortContactActivity instance, Provider<JokeNetApi> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectMRxHelper(
      LetterSortContactActivity instance, Provider<RxHelper<ActivityEvent>> mRxHelperProvider) {
    instance.mRxHelper = mRxHelperProvider.get();
  }

  public static void injectMDataCache(
      LetterSortContactActivity instance, Provider<DataCache> mDataCacheProvider) {
    instance.mDataCache = mDataCacheProvider.get();
  }

  public static void injectMLifecycleProvider(
      LetterSortContactActivity instance,
      Provider<LifecycleProvider<ActivityEvent>> mLifecycleProvider) {
    instance.mLifecycleProvider = mLifecycleProvider.get();
  }
}
