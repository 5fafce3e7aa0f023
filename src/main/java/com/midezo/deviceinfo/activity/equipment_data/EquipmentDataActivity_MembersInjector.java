/*
 * Sets the injectable fields of an EquipmentDataActivity from four providers. The presenter goes
 * through the base activity's injector helper, and the cache, GreenDaoManager and Picasso fields
 * are each assigned from one get() call.
 */
package com.midezo.deviceinfo.activity.equipment_data;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EquipmentDataActivity_MembersInjector implements MembersInjector<EquipmentDataActivity> {
  private final Provider<EquipmentDataPresenter> mPresenterProvider;

  private final Provider<DataCache> cacheProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  private final Provider<Picasso> mPicassoProvider;

  public EquipmentDataActivity_MembersInjector(
      Provider<EquipmentDataPresenter> mPresenterProvider,
      Provider<DataCache> cacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<Picasso> mPicassoProvider) {
    // These asserts take effect only with assertions enabled; otherwise a null provider surfaces
    // later as a NullPointerException inside injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert greenDaoManagerProvider != null;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
  }

  public static MembersInjector<EquipmentDataActivity> create(
      Provider<EquipmentDataPresenter> mPresenterProvider,
      Provider<DataCache> cacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<Picasso> mPicassoProvider) {
    return new EquipmentDataActivity_MembersInjector(
        mPresenterProvider, cacheProvider, greenDaoManagerProvider, mPicassoProvider);
  }

  /**
   * A null activity is rejected before any provider is touched. Otherwise each provider's get() is
   * called once, in the order presenter, cache, GreenDaoManager, Picasso. If one get() throws, the
   * fields after it stay unset.
   */
  @Override
  public void injectMembers(EquipmentDataActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.cache = cacheProvider.get();
    instance.greenDaoManager = greenDaoManagerProvider.get();
    instance.mPicasso = mPicassoProvider.get();
  }

  /**
   * Static helpers that each set a single field. Unlike injectMembers they do not check instance
   * first, so a null instance fails with an ordinary NullPointerException on the assignment.
   */
  public static void injectCache(EquipmentDataActivity instance, Provider<DataCache> cacheProvider) {
    instance.cache = cacheProvider.get();
  }

  public static void injectGreenDaoManager(
      EquipmentDataActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectMPicasso(EquipmentDataActivity instance, Provider<Picasso> mPicassoProvider) {
    instance.mPicasso = mPicassoProvider.get();
  }
}
