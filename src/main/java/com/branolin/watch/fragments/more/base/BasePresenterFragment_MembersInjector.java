/*
 * Fills the mPresenter field of a BasePresenterFragment from the stored Provider. Each
 * injectMembers call takes a fresh get(), so whether a reinjected fragment keeps the same
 * presenter depends on that provider's scope.
 */
package com.branolin.watch.fragments.more.base;

import com.midezo.adddevice.base.mvp.IBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for the presenter field of BasePresenterFragment. Subclass injectors
 * call the static injectMPresenter.
 */
public final class BasePresenterFragment_MembersInjector<P extends IBasePresenter>
    implements MembersInjector<BasePresenterFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public BasePresenterFragment_MembersInjector(Provider<P> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IBasePresenter> MembersInjector<BasePresenterFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new BasePresenterFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BasePresenterFragment<P> instance) {
    // A null fragment fails here with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <P extends IBasePresenter> void injectMPresenter(
      BasePresenterFragment<P> instance, Provider<P> mPresenterProvider) {
    // Unlike injectMembers, this has no null check, so a null instance fails with a plain
    // NullPointerException on the write.
    instance.mPresenter = mPresenterProvider.get();
  }
}
