/*
 * Fills MocBoradActivity's injected fields from three providers. injectMembers rejects a null
 * activity, sets the presenter through the base activity's injector, then assigns cache and
 * greenDaoManager, calling each provider's get once per injection. The static injectCache and
 * injectGreenDaoManager set a single field from a provider passed in by the caller.
 */
package com.midezo.deviceinfo.activity.moc_pacerborad;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MocBoradActivity_MembersInjector implements MembersInjector<MocBoradActivity> {
  private final Provider<MocBoradPresenter> mPresenterProvider;

  private final Provider<DataCache> cacheProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  public MocBoradActivity_MembersInjector(
      Provider<MocBoradPresenter> mPresenterProvider,
      Provider<DataCache> cacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    // These asserts only run when assertions are enabled, so a null provider may otherwise pass
    // until injectMembers calls it.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert greenDaoManagerProvider != null;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
  }

  public static MembersInjector<MocBoradActivity> create(
      Provider<MocBoradPresenter> mPresenterProvider,
      Provider<DataCache> cacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    return new MocBoradActivity_MembersInjector(
        mPresenterProvider, cacheProvider, greenDaoManagerProvider);
  }

  @Override
  public void injectMembers(MocBoradActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set first through the base activity's injector, which owns the mPresenter
    // field, and the two fields declared on this activity follow.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.cache = cacheProvider.get();
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectCache(MocBoradActivity instance, Provider<DataCache> cacheProvider) {
    instance.cache = cacheProvider.get();
  }

  public static void injectGreenDaoManager(
      MocBoradActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }
}
