/*
 * Fills RelationshipActivity's injected fields from four providers: the presenter through the base
 * activity's injector, then the data cache, database manager and image loader directly. Each
 * injectMembers call fetches a value from every provider, so whether instances are shared is up to
 * the providers. The static inject methods each set a single field from the provider given.
 */
package com.midezo.deviceinfo.activity.relationship;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RelationshipActivity_MembersInjector
    implements MembersInjector<RelationshipActivity> {
  private final Provider<RelationshipPresenter> mPresenterProvider;

  private final Provider<DataCache> cacheProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  private final Provider<Picasso> mPicassoProvider;

  public RelationshipActivity_MembersInjector(
      Provider<RelationshipPresenter> mPresenterProvider,
      Provider<DataCache> cacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<Picasso> mPicassoProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at injection.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert greenDaoManagerProvider != null;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
  }

  public static MembersInjector<RelationshipActivity> create(
      Provider<RelationshipPresenter> mPresenterProvider,
      Provider<DataCache> cacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<Picasso> mPicassoProvider) {
    return new RelationshipActivity_MembersInjector(
        mPresenterProvider, cacheProvider, greenDaoManagerProvider, mPicassoProvider);
  }

  @Override
  public void injectMembers(RelationshipActivity instance) {
    // A null instance is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set through the base activity's injector, since that field belongs to
    // BasePresenterActivity.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.cache = cacheProvider.get();
    instance.greenDaoManager = greenDaoManagerProvider.get();
    instance.mPicasso = mPicassoProvider.get();
  }

  public static void injectCache(
      RelationshipActivity instance, Provider<DataCache> cacheProvider) {
      instance.cache = cacheProvider.get();
  }

  public static void injectGreenDaoManager(
      RelationshipActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
      instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectMPicasso(
      RelationshipActivity instance, Provider<Picasso> mPicassoProvider) {
      instance.mPicasso = mPicassoProvider.get();
  }
}
