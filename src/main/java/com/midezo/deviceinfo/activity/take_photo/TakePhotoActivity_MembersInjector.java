/*
 * Fills a TakePhotoActivity's injected fields from four providers. The constructor, or create,
 * stores the providers. injectMembers then sets the presenter through the base activity's injector
 * and sets picasso, dataCache and greenDaoManager from their own providers. The static inject
 * methods set one field each from a given provider.
 */
package com.midezo.deviceinfo.activity.take_photo;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TakePhotoActivity_MembersInjector implements MembersInjector<TakePhotoActivity> {
  private final Provider<PhotoPresenter> mPresenterProvider;
  private final Provider<Picasso> picassoProvider;
  private final Provider<DataCache> dataCacheProvider;
  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  public TakePhotoActivity_MembersInjector(
      Provider<PhotoPresenter> mPresenterProvider,
      Provider<Picasso> picassoProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null provider is
    // stored and fails later at get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
    assert greenDaoManagerProvider != null;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
  }

  public static MembersInjector<TakePhotoActivity> create(
      Provider<PhotoPresenter> mPresenterProvider,
      Provider<Picasso> picassoProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    return new TakePhotoActivity_MembersInjector(
        mPresenterProvider, picassoProvider, dataCacheProvider, greenDaoManagerProvider);
  }

  @Override
  public void injectMembers(TakePhotoActivity instance) {
    // A null activity fails at once with a NullPointerException, before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set through BasePresenterActivity's injector, and each remaining field then
    // gets its own get() call.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.picasso = picassoProvider.get();
    instance.dataCache = dataCacheProvider.get();
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectPicasso(
      TakePhotoActivity instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectDataCache(
      TakePhotoActivity instance, Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }

  public static void injectGreenDaoManager(
      TakePhotoActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }
}
