/*
 * Fills the four @Inject fields of AddContactActivity from Dagger providers. The constructor, or
 * create, stores the providers, and injectMembers calls get on each one every time it runs. The
 * scope of each binding therefore decides whether the activity receives a shared instance or a
 * fresh one. The static inject methods each set a single field from one provider.
 */
package com.midezo.deviceinfo.activity.add_contact;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddContactActivity_MembersInjector implements MembersInjector<AddContactActivity> {
  private final Provider<JokeNetApi> apiProvider;

  private final Provider<RxHelper<ActivityEvent>> mRxHelperProvider;

  private final Provider<DataCache> mDataCacheProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> mLifecycleProvider;

  public AddContactActivity_MembersInjector(Provider<JokeNetApi> apiProvider, Provider<RxHelper<ActivityEvent>> mRxHelperProvider, Provider<DataCache> mDataCacheProvider, Provider<LifecycleProvider<ActivityEvent>> mLifecycleProvider) {  
    // Java assertions run only when enabled on the VM; with them off, a null provider is stored
    // and fails later at get.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert mRxHelperProvider != null;
    this.mRxHelperProvider = mRxHelperProvider;
    assert mDataCacheProvider != null;
    this.mDataCacheProvider = mDataCacheProvider;
    assert mLifecycleProvider != null;
    this.mLifecycleProvider = mLifecycleProvider;
  }

  public static MembersInjector<AddContactActivity> create(Provider<JokeNetApi> apiProvider, Provider<RxHelper<ActivityEvent>> mRxHelperProvider, Provider<DataCache> mDataCacheProvider, Provider<LifecycleProvider<ActivityEvent>> mLifecycleProvider) {
    return new AddContactActivity_MembersInjector(apiProvider, mRxHelperProvider, mDataCacheProvider, mLifecycleProvider);
  }

  @Override
  public void injectMembers(AddContactActivity instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment works because these fields are package-private in AddContactActivity,
    // which is in the same package.
    instance.api = apiProvider.get();
    instance.mRxHelper = mRxHelperProvider.get();
    instance.mDataCache = mDataCacheProvider.get();
    instance.mLifecycleProvider = mLifecycleProvider.get();
  }

  public static void injectApi(AddContactActivity instance, Provider<JokeNetApi> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectMRxHelper(AddContactActivity instance, Provider<RxHelper<ActivityEvent>> mRxHelperProvider) {
    instance.mRxHelper = mRxHelperProvider.get();
  }

  public static void injectMDataCache(AddContactActivity instance, Provider<DataCache> mDataCacheProvider) {
    instance.mDataCache = mDataCacheProvider.get();
  }

  public static void injectMLifecycleProvider(AddContactActivity instance, Provider<LifecycleProvider<ActivityEvent>> mLifecycleProvider) {
    instance.mLifecycleProvider = mLifecycleProvider.get();
  }
}
