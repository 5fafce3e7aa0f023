package com.dorrelix.mine.function.home;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MinePresenter> mMinePresenterProvider;

  private final Provider<DataCache> mDataCacheProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  private final Provider<MineNetApi> netApiProvider;

  public MineFragment_MembersInjector(
      Provider<MinePresenter> mMinePresenterProvider,
      Provider<DataCache> mDataCacheProvider,
      Provider<Picasso> picassoProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<MineNetApi> netApiProvider) {
    assert mMinePresenterProvider != null;
    this.mMinePresenterProvider = mMinePresenterProvider;
    assert mDataCacheProvider != null;
    this.mDataCacheProvider = mDataCacheProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert greenDaoManagerProvider != null;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    assert netApiProvider != null;
    this.netApiProvider = netApiProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<MinePresenter> mMinePresenterProvider,
      Provider<DataCache> mDataCacheProvider,
      Provider<Picasso> picassoProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<MineNetApi> netApiProvider) {
    return new MineFragment_MembersInjector(
        mMinePresenterProvider, mDataCacheProvider, picassoProvider, greenDaoManagerProvider, netApiProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mMinePresenter = mMinePresenterProvider.get();
    instance.mDataCache = mDataCacheProvider.get();
    instance.greenDaoManager = greenDaoManagerProvider.get();
    instance.picasso = picassoProvider.get();
    instance.netApi = netApiProvider.get();
  }

  public static void injectMMinePresenter(
      MineFragment instance, Provider<MinePresenter> mMinePresenterProvider) {
    instance.mMinePresenter = mMinePresenterProvider.get();
  }

  public static void injectMDataCache(MineFragment instance, Provider<DataCache> mDataCacheProvider) {
    instance.mDataCache = mDataCacheProvider.get();
  }

  public static void injectGreenDaoManager(
      MineFragment instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectPicasso(MineFragment instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectNetApi(MineFragment instance, Provider<MineNetApi> netApiProvider) {
    instance.netApi = netApiProvider.get();
  }
}
