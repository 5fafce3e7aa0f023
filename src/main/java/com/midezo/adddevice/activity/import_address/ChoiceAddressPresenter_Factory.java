/*
 * Creates ChoiceAddressPresenter instances for injection. Each get() builds a new presenter from
 * the four constructor providers, then runs the members injector over it. create is a static
 * shortcut to the constructor with the same five arguments.
 */
package com.midezo.adddevice.activity.import_address;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChoiceAddressPresenter_Factory implements Factory<ChoiceAddressPresenter> {
  /**
   * Applied after construction to fill any injected fields or methods of the presenter.
   */
  private final MembersInjector<ChoiceAddressPresenter> choiceAddressPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

  private final Provider<JokeNetApi> jokeNetApiProvider;

  public ChoiceAddressPresenter_Factory(
      MembersInjector<ChoiceAddressPresenter> choiceAddressPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> jokeNetApiProvider) {  
    // These null checks run only when Java assertions are enabled.
    assert choiceAddressPresenterMembersInjector != null;
    this.choiceAddressPresenterMembersInjector = choiceAddressPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert activityLifecycleProvider != null;
    this.activityLifecycleProvider = activityLifecycleProvider;
    assert activityEventRxHelperProvider != null;
    this.activityEventRxHelperProvider = activityEventRxHelperProvider;
    assert jokeNetApiProvider != null;
    this.jokeNetApiProvider = jokeNetApiProvider;
  }

  @Override
  public ChoiceAddressPresenter get() {  
    // Every call asks each provider once, in constructor parameter order, and returns the injected
    // instance. Nothing is cached in this factory.
    return MembersInjectors.injectMembers(
        choiceAddressPresenterMembersInjector,
        new ChoiceAddressPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            activityEventRxHelperProvider.get(),
            jokeNetApiProvider.get()));
  }

  public static Factory<ChoiceAddressPresenter> create(
      MembersInjector<ChoiceAddressPresenter> choiceAddressPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> jokeNetApiProvider) {  
    return new ChoiceAddressPresenter_Factory(
        choiceAddressPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        jokeNetApiProvider);
  }
}
