/*
 * Builds TxMorePresenter objects. The constructor stores six providers and a members injector.
 * get() pulls one value from each provider, passes them to the presenter constructor in a fixed
 * order, and then hands the new presenter to the members injector before returning it. create is a
 * static shortcut for the constructor with the same arguments.
 */
package com.branolin.watch.fragments.new_more;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for TxMorePresenter. It keeps no instance, so every get() builds a new presenter
 * from new provider lookups.
 */
public final class TxMorePresenter_Factory implements Factory<TxMorePresenter> {
  /**
   * Runs on the presenter after its constructor has finished, so field injection sees a fully
   * constructed object.
   */
  private final MembersInjector<TxMorePresenter> txMorePresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<RxHelper<FragmentEvent>> fragmentEventRxHelperProvider;

  private final Provider<DaoSession> daoSessionProvider;

  /**
   * All seven arguments must be non-null. The asserts check this only when assertions are enabled;
   * otherwise a null shows up later as a NullPointerException inside get().
   */
  public TxMorePresenter_Factory(
      MembersInjector<TxMorePresenter> txMorePresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<RxHelper<FragmentEvent>> fragmentEventRxHelperProvider,
      Provider<DaoSession> daoSessionProvider) {
    assert txMorePresenterMembersInjector != null;
    this.txMorePresenterMembersInjector = txMorePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
    assert netApiProvider != null;
    this.netApiProvider = netApiProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
    assert fragmentEventRxHelperProvider != null;
    this.fragmentEventRxHelperProvider = fragmentEventRxHelperProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public TxMorePresenter get() {
    // MembersInjectors.injectMembers runs the injector on the new presenter and returns that same
    // presenter. The providers are asked in argument order, view first and DaoSession last, so a
    // provider that throws stops construction before the later ones are asked.
    return MembersInjectors.injectMembers(
        txMorePresenterMembersInjector,
        new TxMorePresenter(
            viewProvider.get(),
            lifecycleProvider.get(),
            netApiProvider.get(),
            dataCacheProvider.get(),
            fragmentEventRxHelperProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * Same as calling the constructor, but callers receive the Factory interface.
   */
  public static Factory<TxMorePresenter> create(
      MembersInjector<TxMorePresenter> txMorePresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<RxHelper<FragmentEvent>> fragmentEventRxHelperProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new TxMorePresenter_Factory(
        txMorePresenterMembersInjector,
        viewProvider,
        lifecycleProvider,
        netApiProvider,
        dataCacheProvider,
        fragmentEventRxHelperProvider,
        daoSessionProvider);
  }
}
