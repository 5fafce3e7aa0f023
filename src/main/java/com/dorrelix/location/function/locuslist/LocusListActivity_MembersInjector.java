/*
 * Fills the activity's injected presenter field from a provider. injectMembers rejects a null
 * activity and takes a value from the provider on every call. The static helper does the same
 * assignment for any provider, without the null check.
 */
package com.dorrelix.location.function.locuslist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocusListActivity_MembersInjector
    implements MembersInjector<LocusListActivity> {
  private final Provider<LocusListPresenter> mLocusListPresenterProvider;

  public LocusListActivity_MembersInjector(
      Provider<LocusListPresenter> mLocusListPresenterProvider) {
    assert mLocusListPresenterProvider != null;
    this.mLocusListPresenterProvider = mLocusListPresenterProvider;
  }

  public static MembersInjector<LocusListActivity> create(
      Provider<LocusListPresenter> mLocusListPresenterProvider) {
    return new LocusListActivity_MembersInjector(mLocusListPresenterProvider);
  }

  @Override
  public void injectMembers(LocusListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment works because the field has package visibility and this class is in the
    // same package.
    instance.mLocusListPresenter = mLocusListPresenterProvider.get();
  }

  public static void injectMLocusListPresenter(
      LocusListActivity instance, Provider<LocusListPresenter> mLocusListPresenterProvider) {
    instance.mLocusListPresenter = mLocusListPresenterProvider.get();
  }
}
