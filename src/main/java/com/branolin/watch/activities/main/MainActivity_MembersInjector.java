/*
 * Fills the four injectable fields of a MainActivity, namely presenter, data cache, database
 * manager and preference helper, by asking one provider for each. injectMembers sets all four in
 * that order, while the static inject methods each set a single field from a given provider.
 */
package com.branolin.watch.activities.main;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  private final Provider<DataCache> cacheProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  private final Provider<SpHelper> spProvider;

  public MainActivity_MembersInjector(
      Provider<MainPresenter> presenterProvider,
      Provider<DataCache> cacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<SpHelper> spProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider is stored and
    // fails later when get() is called on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert greenDaoManagerProvider != null;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> presenterProvider,
      Provider<DataCache> cacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<SpHelper> spProvider) {
    return new MainActivity_MembersInjector(
        presenterProvider, cacheProvider, greenDaoManagerProvider, spProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity is rejected before any provider is asked; after that each provider's get()
    // runs once per call, so an uncached provider yields a new object on every injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.cache = cacheProvider.get();
    instance.greenDaoManager = greenDaoManagerProvider.get();
    instance.sp = spProvider.get();
  }

  /**
   * Unlike injectMembers these helpers do not check instance, and a null activity fails with
   * NullPointerException only at the field write, after the provider has already been called.
   */
  public static void injectPresenter(
      MainActivity instance, Provider<MainPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectCache(MainActivity instance, Provider<DataCache> cacheProvider) {
    instance.cache = cacheProvider.get();
  }

  public static void injectGreenDaoManager(
      MainActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectSp(MainActivity instance, Provider<SpHelper> spProvider) {
    instance.sp = spProvider.get();
  }
}
