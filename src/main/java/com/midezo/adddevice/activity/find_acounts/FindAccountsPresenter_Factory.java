/*
 * Creates a new FindAccountsPresenter on each get() from three providers and a members injector
 * stored at construction. The values reach the constructor in the order view, lifecycle provider,
 * Rx helper.
 */
package com.midezo.adddevice.activity.find_acounts;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a FindAccountsPresenter from its providers, each asked again on every get(), then applies member
 * injection to the new instance.
 */
public final class FindAccountsPresenter_Factory implements Factory<FindAccountsPresenter> {
  /**
   * The component passes a no-op injector, so member injection adds nothing after construction.
   */
  private final MembersInjector<FindAccountsPresenter> findAccountsPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

  public FindAccountsPresenter_Factory(
      MembersInjector<FindAccountsPresenter> findAccountsPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider) {
    // The asserts run only with JVM assertions enabled; otherwise a null provider is stored and
    // fails on the first get().
    assert findAccountsPresenterMembersInjector != null;
    this.findAccountsPresenterMembersInjector = findAccountsPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert activityLifecycleProvider != null;
    this.activityLifecycleProvider = activityLifecycleProvider;
    assert activityEventRxHelperProvider != null;
    this.activityEventRxHelperProvider = activityEventRxHelperProvider;
  }

  @Override
  public FindAccountsPresenter get() {
    // injectMembers returns the instance it was given, so the caller receives the presenter built
    // on this line.
    return MembersInjectors.injectMembers(
        findAccountsPresenterMembersInjector,
        new FindAccountsPresenter(
            viewProvider.get(), activityLifecycleProvider.get(), activityEventRxHelperProvider.get()));
  }

  /**
   * Factory method the component calls; it only forwards to the constructor.
   */
  public static Factory<FindAccountsPresenter> create(
      MembersInjector<FindAccountsPresenter> findAccountsPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider) {
    return new FindAccountsPresenter_Factory(
        findAccountsPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider);
  }
}
