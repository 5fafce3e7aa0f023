/*
 * Builds EditRalisAdPresenter instances for the Dagger graph. get() takes one value from each of
 * five providers and passes them to the presenter constructor in a fixed order. It then hands the
 * new object to the members injector for field and method injection and returns that same
 * instance. create() is a static shorthand for the constructor. The factory keeps only the
 * injector and the providers, so each get() call asks every provider again. Whether a call yields
 * fresh or shared dependencies depends on those providers.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditRalisAdPresenter_Factory implements Factory<EditRalisAdPresenter> {
  private final MembersInjector<EditRalisAdPresenter> editRalisAdPresenterMembersInjector;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<EditRalisAdContract.EaDView> eaDViewProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  private final Provider<AMapLocationModel> aMapLocationModelProvider;

  private final Provider<EditAdRailsModel> railsModelProvider;

  public EditRalisAdPresenter_Factory(
      MembersInjector<EditRalisAdPresenter> editRalisAdPresenterMembersInjector,
      Provider<DataCache> dataCacheProvider,
      Provider<EditRalisAdContract.EaDView> eaDViewProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<AMapLocationModel> aMapLocationModelProvider,
      Provider<EditAdRailsModel> railsModelProvider) {
    // These asserts run only when Java assertions are enabled; without them a null provider is
    // stored here and the failure shows up later, as a NullPointerException inside get().
    assert editRalisAdPresenterMembersInjector != null;
    this.editRalisAdPresenterMembersInjector = editRalisAdPresenterMembersInjector;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
    assert eaDViewProvider != null;
    this.eaDViewProvider = eaDViewProvider;
    assert greenDaoManagerProvider != null;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    assert aMapLocationModelProvider != null;
    this.aMapLocationModelProvider = aMapLocationModelProvider;
    assert railsModelProvider != null;
    this.railsModelProvider = railsModelProvider;
  }

  @Override
  public EditRalisAdPresenter get() {
    // Constructor arguments are resolved first and member injection runs second, on the finished
    // object, so the presenter constructor cannot rely on anything the members injector sets.
    return MembersInjectors.injectMembers(
        editRalisAdPresenterMembersInjector,
        new EditRalisAdPresenter(
            dataCacheProvider.get(),
            eaDViewProvider.get(),
            greenDaoManagerProvider.get(),
            aMapLocationModelProvider.get(),
            railsModelProvider.get()));
  }

  public static Factory<EditRalisAdPresenter> create(
      MembersInjector<EditRalisAdPresenter> editRalisAdPresenterMembersInjector,
      Provider<DataCache> dataCacheProvider,
      Provider<EditRalisAdContract.EaDView> eaDViewProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<AMapLocationModel> aMapLocationModelProvider,
      Provider<EditAdRailsModel> railsModelProvider) {
    return new EditRalisAdPresenter_Factory(
        editRalisAdPresenterMembersInjector,
        dataCacheProvider,
        eaDViewProvider,
        greenDaoManagerProvider,
        aMapLocationModelProvider,
        railsModelProvider);
  }
}
