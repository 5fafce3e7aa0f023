/*
 * Builds EditNoDisturbPresenter instances for Dagger. It holds one Provider per constructor
 * argument plus a members injector. Each get() pulls fresh values from every provider, constructs
 * a presenter with them and runs member injection on it before returning it. create is a static
 * shorthand for the constructor.
 */
package com.midezo.deviceinfo.activity.edit_no_disturb;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditNoDisturbPresenter_Factory implements Factory<EditNoDisturbPresenter> {
  /**
   * Applied after construction to fill whatever injected fields or methods the presenter declares.
   */
  private final MembersInjector<EditNoDisturbPresenter> editNoDisturbPresenterMembersInjector;

  /**
   * Each provider supplies one constructor argument, in the order the presenter's constructor
   * takes them.
   */
  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  public EditNoDisturbPresenter_Factory(
      MembersInjector<EditNoDisturbPresenter> editNoDisturbPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider) {
    // These checks run only when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails later, at the first get().
    assert editNoDisturbPresenterMembersInjector != null;
    this.editNoDisturbPresenterMembersInjector = editNoDisturbPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert activityLifecycleProvider != null;
    this.activityLifecycleProvider = activityLifecycleProvider;
    assert activityEventRxHelperProvider != null;
    this.activityEventRxHelperProvider = activityEventRxHelperProvider;
    assert netApiProvider != null;
    this.netApiProvider = netApiProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
  }

  @Override
  public EditNoDisturbPresenter get() {
    // MembersInjectors.injectMembers returns the presenter it was given after injecting it, so
    // callers receive a fully injected instance. A new presenter is built on every call.
    return MembersInjectors.injectMembers(
        editNoDisturbPresenterMembersInjector,
        new EditNoDisturbPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            activityEventRxHelperProvider.get(),
            netApiProvider.get(),
            dataCacheProvider.get()));
  }

  /**
   * Returns a plain new factory that caches nothing, so two factories made from the same providers
   * each build their own presenters.
   */
  public static Factory<EditNoDisturbPresenter> create(
      MembersInjector<EditNoDisturbPresenter> editNoDisturbPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider) {
    return new EditNoDisturbPresenter_Factory(
        editNoDisturbPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        netApiProvider,
        dataCacheProvider);
  }
}
