/*
 * Creates ImportContactPresenter instances. Each get() call takes one value from each of three
 * providers, constructs the presenter, and then applies the members injector to it. Nothing is
 * cached, so every call returns a new presenter. DaggerImportContactComponent supplies a no-op
 * injector, so in that graph the constructor alone sets up the presenter.
 */
package com.midezo.deviceinfo.activity.import_contact;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ImportContactPresenter_Factory implements Factory<ImportContactPresenter> {
  private final MembersInjector<ImportContactPresenter> importContactPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

  public ImportContactPresenter_Factory(
      MembersInjector<ImportContactPresenter> importContactPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider) {
    // The null checks run only when JVM assertions are enabled. Without them, a null provider
    // causes a NullPointerException later, in get().
    assert importContactPresenterMembersInjector != null;
    this.importContactPresenterMembersInjector = importContactPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert activityLifecycleProvider != null;
    this.activityLifecycleProvider = activityLifecycleProvider;
    assert activityEventRxHelperProvider != null;
    this.activityEventRxHelperProvider = activityEventRxHelperProvider;
  }

  /**
   * The providers are called in constructor argument order, and member injection runs only after
   * the constructor returns.
   */
  @Override
  public ImportContactPresenter get() {
    return MembersInjectors.injectMembers(
        importContactPresenterMembersInjector,
        new ImportContactPresenter(
            viewProvider.get(), activityLifecycleProvider.get(), activityEventRxHelperProvider.get()));
  }

  /**
   * A static entry point that forwards its arguments unchanged to the constructor and exposes the
   * result as a Factory.
   */
  public static Factory<ImportContactPresenter> create(
      MembersInjector<ImportContactPresenter> importContactPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider) {
    return new ImportContactPresenter_Factory(
        importContactPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider);
  }
}
