/*
 * Fills the three injectable fields of an EditRalisAddressActivity from providers. The providers
 * are handed in once, through the constructor or create, and are kept for the life of the
 * injector. Each injectMembers call then asks every provider for a value and writes it into the
 * activity, so whether the activity gets a shared or a new object depends on the provider. The
 * static inject methods each set a single field from the provider they are given, without the null
 * check.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditRalisAddressActivity_MembersInjector
    implements MembersInjector<EditRalisAddressActivity> {
  /**
   * Sources for dataCache, greenDaoManager and editRalisAdPresenter, in that order, and never
   * reassigned after construction.
   */
  private final Provider<DataCache> dataCacheProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  private final Provider<EditRalisAdPresenter> editRalisAdPresenterProvider;

  public EditRalisAddressActivity_MembersInjector(
      Provider<DataCache> dataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<EditRalisAdPresenter> editRalisAdPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later, at its first get.
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
    assert greenDaoManagerProvider != null;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    assert editRalisAdPresenterProvider != null;
    this.editRalisAdPresenterProvider = editRalisAdPresenterProvider;
  }

  public static MembersInjector<EditRalisAddressActivity> create(
      Provider<DataCache> dataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<EditRalisAdPresenter> editRalisAdPresenterProvider) {
    return new EditRalisAddressActivity_MembersInjector(
        dataCacheProvider, greenDaoManagerProvider, editRalisAdPresenterProvider);
  }

  @Override
  public void injectMembers(EditRalisAddressActivity instance) {
    // Rejects null explicitly, so the failure names its cause instead of surfacing as a bare
    // field-access exception.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled as dataCache, greenDaoManager, editRalisAdPresenter; if a provider throws,
    // the fields after it stay unset.
    instance.dataCache = dataCacheProvider.get();
    instance.greenDaoManager = greenDaoManagerProvider.get();
    instance.editRalisAdPresenter = editRalisAdPresenterProvider.get();
  }

  public static void injectDataCache(
      EditRalisAddressActivity instance, Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }

  public static void injectGreenDaoManager(
      EditRalisAddressActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectEditRalisAdPresenter(
      EditRalisAddressActivity instance,
      Provider<EditRalisAdPresenter> editRalisAdPresenterProvider) {
    instance.editRalisAdPresenter = editRalisAdPresenterProvider.get();
  }
}
