/*
 * Fills the three injected fields of InvitedMemActivity from providers supplied at creation: the
 * network API, the Rx helper and the data cache. The component builds it once through create and
 * calls injectMembers for each activity; the static helpers each set a single field.
 */
package com.midezo.deviceinfo.activity.invite_member;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitedMemActivity_MembersInjector implements MembersInjector<InvitedMemActivity> {
  private final Provider<JokeNetApi> mNetApiProvider;

  private final Provider<RxHelper<ActivityEvent>> mRxHelperProvider;

  private final Provider<DataCache> mDataCacheProvider;

  public InvitedMemActivity_MembersInjector(
      Provider<JokeNetApi> mNetApiProvider,
      Provider<RxHelper<ActivityEvent>> mRxHelperProvider,
      Provider<DataCache> mDataCacheProvider) {
    // Java asserts fire only when assertions are enabled, so otherwise a null provider surfaces
    // later as a NullPointerException inside injectMembers.
    assert mNetApiProvider != null;
    this.mNetApiProvider = mNetApiProvider;
    assert mRxHelperProvider != null;
    this.mRxHelperProvider = mRxHelperProvider;
    assert mDataCacheProvider != null;
    this.mDataCacheProvider = mDataCacheProvider;
  }

  public static MembersInjector<InvitedMemActivity> create(
      Provider<JokeNetApi> mNetApiProvider,
      Provider<RxHelper<ActivityEvent>> mRxHelperProvider,
      Provider<DataCache> mDataCacheProvider) {
    return new InvitedMemActivity_MembersInjector(
        mNetApiProvider, mRxHelperProvider, mDataCacheProvider);
  }

  @Override
  public void injectMembers(InvitedMemActivity instance) {
    // Null is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get is called once per injection; whether it returns a shared instance depends on how
    // the component wrapped the provider.
    instance.mNetApi = mNetApiProvider.get();
    instance.mRxHelper = mRxHelperProvider.get();
    instance.mDataCache = mDataCacheProvider.get();
  }

  public static void injectMNetApi(InvitedMemActivity instance, Provider<JokeNetApi> mNetApiProvider) {
    instance.mNetApi = mNetApiProvider.get();
  }

  public static void injectMRxHelper(
      InvitedMemActivity instance, Provider<RxHelper<ActivityEvent>> mRxHelperProvider) {
    instance.mRxHelper = mRxHelperProvider.get();
  }

  public static void injectMDataCache(
      InvitedMemActivity instance, Provider<DataCache> mDataCacheProvider) {
    instance.mDataCache = mDataCacheProvider.get();
  }
}
