/*
 * Builds a RegisterPresenter on each get call from the current values of four providers, then
 * applies the members injector to it. The static create method only wraps the constructor.
 */
package com.midezo.adddevice.activity.register;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  /**
   * Applied after construction to inject any members of RegisterPresenter.
   */
  private final MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<RxHelper<ActivityEvent>> rxUtilsProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<RxHelper<ActivityEvent>> rxUtilsProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later, when get calls it.
    assert registerPresenterMembersInjector != null;
    this.registerPresenterMembersInjector = registerPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert activityLifecycleProvider != null;
    this.activityLifecycleProvider = activityLifecycleProvider;
    assert netApiProvider != null;
    this.netApiProvider = netApiProvider;
    assert rxUtilsProvider != null;
    this.rxUtilsProvider = rxUtilsProvider;
  }

  @Override
  public RegisterPresenter get() {
    // Each call constructs a new presenter, so a caller that needs a single instance must keep it.
    // The argument order matches the constructor's view, lifecycle, network API and helper
    // parameters.
    return MembersInjectors.injectMembers(
        registerPresenterMembersInjector,
        new RegisterPresenter(
            viewProvider.get(), activityLifecycleProvider.get(), netApiProvider.get(), rxUtilsProvider.get()));
  }

  /**
   * Static entry point taking the same arguments and applying the same checks as the constructor.
   */
  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<RxHelper<ActivityEvent>> rxUtilsProvider) {
    return new RegisterPresenter_Factory(
        registerPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        netApiProvider,
        rxUtilsProvider);
  }
}
