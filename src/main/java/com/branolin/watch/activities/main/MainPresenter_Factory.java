/*
 * Builds a MainPresenter from six providers and then passes it to a members injector for injected
 * methods and fields. Each get() call takes a fresh value from every provider and creates a new
 * presenter, so this class keeps no instance of its own. The static create method wraps the
 * constructor for callers that hold the providers.
 */
package com.branolin.watch.activities.main;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.SpHelper;
import com.branolin.watch.net.HomeNetApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * Applied after construction, so injected methods run on a fully built presenter.
   */
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;
  private final Provider<MainContract.View> viewProvider;
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;
  private final Provider<HomeNetApi> apiProvider;
  private final Provider<DataCache> dataCacheProvider;
  private final Provider<GreenDaoManager> greenDaoManagerProvider;
  private final Provider<SpHelper> spHelperProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<MainContract.View> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<HomeNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<SpHelper> spHelperProvider) {
    // These asserts reject null only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored and fails later in get().
    assert mainPresenterMembersInjector != null;
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
    assert greenDaoManagerProvider != null;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    assert spHelperProvider != null;
    this.spHelperProvider = spHelperProvider;
  }

  @Override
  public MainPresenter get() {
    // The presenter is built first, then members are injected, and the injected instance is
    // returned.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector,
        new MainPresenter(
            viewProvider.get(),
            lifecycleProvider.get(),
            apiProvider.get(),
            dataCacheProvider.get(),
            greenDaoManagerProvider.get(),
            spHelperProvider.get()));
  }

  /**
   * Returns a new factory on every call; any reuse of one factory is up to the caller.
   */
  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<MainContract.View> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<HomeNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<SpHelper> spHelperProvider) {
    return new MainPresenter_Factory(
        mainPresenterMembersInjector,
        viewProvider,
        lifecycleProvider,
        apiProvider,
        dataCacheProvider,
        greenDaoManagerProvider,
        spHelperProvider);
  }
}
