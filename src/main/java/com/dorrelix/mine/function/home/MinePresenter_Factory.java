package com.dorrelix.mine.function.home;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> minePresenterMembersInjector;

  private final Provider<MineContract.View> viewProvider;

  private final Provider<MineModel> mineModelProvider;

  public MinePresenter_Factory(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<MineContract.View> viewProvider,
      Provider<MineModel> mineModelProvider) {
    assert minePresenterMembersInjector != null;
    this.minePresenterMembersInjector = minePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert mineModelProvider != null;
    this.mineModelProvider = mineModelProvider;
  }

  @Override
  public MinePresenter get() {
    return MembersInjectors.injectMembers(
        minePresenterMembersInjector,
        new MinePresenter(viewProvider.get(), mineModelProvider.get()));
  }

  public static Factory<MinePresenter> create(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<MineContract.View> viewProvider,
      Provider<MineModel> mineModelProvider) {
    return new MinePresenter_Factory(minePresenterMembersInjector, viewProvider, mineModelProvider);
  }
}
