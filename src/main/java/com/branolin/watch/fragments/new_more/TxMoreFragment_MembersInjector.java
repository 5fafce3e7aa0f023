/*
 * Fills the injected fields of TxMoreFragment from three providers: the presenter, the DataCache
 * and the GreenDao manager. injectMembers sets the presenter through the base fragment's injector
 * and then sets this class's two fields. It calls get() on each provider every time it runs. The
 * static helpers each set one field.
 */
package com.branolin.watch.fragments.new_more;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.branolin.watch.fragments.more.base.BasePresenterFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TxMoreFragment_MembersInjector implements MembersInjector<TxMoreFragment> {
  private final Provider<TxMorePresenter> mPresenterProvider;

  private final Provider<DataCache> cacheProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  public TxMoreFragment_MembersInjector(
      Provider<TxMorePresenter> mPresenterProvider,
      Provider<DataCache> cacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    // These asserts only run when the runtime has assertions enabled; otherwise a null provider is
    // stored and fails on first use.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert greenDaoManagerProvider != null;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
  }

  public static MembersInjector<TxMoreFragment> create(
      Provider<TxMorePresenter> mPresenterProvider,
      Provider<DataCache> cacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    return new TxMoreFragment_MembersInjector(
        mPresenterProvider, cacheProvider, greenDaoManagerProvider);
  }

  @Override
  public void injectMembers(TxMoreFragment instance) {
    // A null fragment is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is declared in the base fragment, so its own injector sets it.
    BasePresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.cache = cacheProvider.get();
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectCache(TxMoreFragment instance, Provider<DataCache> cacheProvider) {
    instance.cache = cacheProvider.get();
  }

  public static void injectGreenDaoManager(
      TxMoreFragment instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }
}
