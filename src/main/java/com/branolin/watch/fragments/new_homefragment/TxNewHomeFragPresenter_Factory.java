/*
 * Builds a TxNewHomeFragPresenter each time get is called. It pulls one value from each of the
 * five providers and passes them to the constructor in the order view, lifecycle, api, data cache,
 * GreenDaoManager. It then hands the new object to the members injector before returning it. The
 * providers are fixed at construction, and create is a static shortcut to the constructor.
 */
package com.branolin.watch.fragments.new_homefragment;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.branolin.watch.fragments.new_homefragment.TxNewHomeFragContract.TxNewFragView;
import com.branolin.watch.net.HomeNetApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TxNewHomeFragPresenter_Factory implements Factory<TxNewHomeFragPresenter> {
  /**
   * MembersInjectors.injectMembers passes each new presenter through this injector and returns
   * that same instance.
   */
  private final MembersInjector<TxNewHomeFragPresenter> txNewHomeFragPresenterMembersInjector;

  private final Provider<TxNewFragView> viewProvider;

  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  private final Provider<HomeNetApi> apiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  public TxNewHomeFragPresenter_Factory(
      MembersInjector<TxNewHomeFragPresenter> txNewHomeFragPresenterMembersInjector,
      Provider<TxNewFragView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<HomeNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails on the first get.
    assert txNewHomeFragPresenterMembersInjector != null;
    this.txNewHomeFragPresenterMembersInjector = txNewHomeFragPresenterMembersInjector;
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
  }

  @Override
  public TxNewHomeFragPresenter get() {
    // A new presenter is created on every call, and this factory caches nothing; any sharing of
    // dependencies comes from how the providers are scoped.
    return MembersInjectors.injectMembers(
        txNewHomeFragPresenterMembersInjector,
        new TxNewHomeFragPresenter(
            viewProvider.get(),
            lifecycleProvider.get(),
            apiProvider.get(),
            dataCacheProvider.get(),
            greenDaoManagerProvider.get()));
  }

  public static Factory<TxNewHomeFragPresenter> create(
      MembersInjector<TxNewHomeFragPresenter> txNewHomeFragPresenterMembersInjector,
      Provider<TxNewFragView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<HomeNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    return new TxNewHomeFragPresenter_Factory(
        txNewHomeFragPresenterMembersInjector,
        viewProvider,
        lifecycleProvider,
        apiProvider,
        dataCacheProvider,
        greenDaoManagerProvider);
  }
}
