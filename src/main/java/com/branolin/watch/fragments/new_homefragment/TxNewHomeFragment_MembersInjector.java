/*
 * Fills the four injectable fields of a TxNewHomeFragment: its GreenDaoManager, DataCache, Picasso
 * instance and presenter, each by calling get on the matching provider. injectMembers sets all
 * four in that order and rejects a null fragment. Each static inject method sets one field from a
 * provider passed in. The presenter provider is asked on every injection, so injecting the same
 * fragment twice can replace its presenter with a new one, depending on that provider's scoping.
 */
package com.branolin.watch.fragments.new_homefragment;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TxNewHomeFragment_MembersInjector implements MembersInjector<TxNewHomeFragment> {
  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<TxNewHomeFragPresenter> txNewHomeFragPresenterProvider;

  public TxNewHomeFragment_MembersInjector(
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<Picasso> picassoProvider,
      Provider<TxNewHomeFragPresenter> txNewHomeFragPresenterProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails on first use.
    assert greenDaoManagerProvider != null;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert txNewHomeFragPresenterProvider != null;
    this.txNewHomeFragPresenterProvider = txNewHomeFragPresenterProvider;
  }

  public static MembersInjector<TxNewHomeFragment> create(
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<Picasso> picassoProvider,
      Provider<TxNewHomeFragPresenter> txNewHomeFragPresenterProvider) {
    return new TxNewHomeFragment_MembersInjector(
        greenDaoManagerProvider, dataCacheProvider, picassoProvider, txNewHomeFragPresenterProvider);
  }

  @Override
  public void injectMembers(TxNewHomeFragment instance) {
    // A null fragment throws NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment requires these fields of TxNewHomeFragment to be non-private and visible
    // within this package.
    instance.greenDaoManager = greenDaoManagerProvider.get();
    instance.dataCache = dataCacheProvider.get();
    instance.picasso = picassoProvider.get();
    instance.txNewHomeFragPresenter = txNewHomeFragPresenterProvider.get();
  }

  public static void injectGreenDaoManager(
      TxNewHomeFragment instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectDataCache(
      TxNewHomeFragment instance, Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }

  public static void injectPicasso(
      TxNewHomeFragment instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectTxNewHomeFragPresenter(
      TxNewHomeFragment instance, Provider<TxNewHomeFragPresenter> txNewHomeFragPresenterProvider) {
    instance.txNewHomeFragPresenter = txNewHomeFragPresenterProvider.get();
  }
}
