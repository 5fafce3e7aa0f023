/*
 * Fills ShowCodeActivity's three injected fields from providers. injectMembers rejects a null
 * activity, then assigns the data cache, network API and Rx helper in that order, calling each
 * provider once per injection. The static inject methods each set a single field from a given
 * provider. The fields are package-visible, which lets this class, in the same package, assign
 * them directly.
 */
package com.midezo.deviceinfo.activity.show_code;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowCodeActivity_MembersInjector implements MembersInjector<ShowCodeActivity> {
  private final Provider<DataCache> dataCacheProvider;

  private final Provider<JokeNetApi> mNetApiProvider;

  private final Provider<RxHelper<ActivityEvent>> mRxHelperProvider;

  public ShowCodeActivity_MembersInjector(
      Provider<DataCache> dataCacheProvider,
      Provider<JokeNetApi> mNetApiProvider,
      Provider<RxHelper<ActivityEvent>> mRxHelperProvider) {
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
    assert mNetApiProvider != null;
    this.mNetApiProvider = mNetApiProvider;
    assert mRxHelperProvider != null;
    this.mRxHelperProvider = mRxHelperProvider;
  }

  public static MembersInjector<ShowCodeActivity> create(
      Provider<DataCache> dataCacheProvider,
      Provider<JokeNetApi> mNetApiProvider,
      Provider<RxHelper<ActivityEvent>> mRxHelperProvider) {
    return new ShowCodeActivity_MembersInjector(
        dataCacheProvider, mNetApiProvider, mRxHelperProvider);
  }

  @Override
  public void injectMembers(ShowCodeActivity instance) {
    // A null activity fails here with an explicit message rather than at the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataCache = dataCacheProvider.get();
    instance.mNetApi = mNetApiProvider.get();
    instance.mRxHelper = mRxHelperProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers do not check instance for null, so a null activity
   * fails with a plain NullPointerException.
   */
  public static void injectDataCache(ShowCodeActivity instance, Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }

  public static void injectMNetApi(ShowCodeActivity instance, Provider<JokeNetApi> mNetApiProvider) {
    instance.mNetApi = mNetApiProvider.get();
  }

  public static void injectMRxHelper(
      ShowCodeActivity instance, Provider<RxHelper<ActivityEvent>> mRxHelperProvider) {
    instance.mRxHelper = mRxHelperProvider.get();
  }
}
