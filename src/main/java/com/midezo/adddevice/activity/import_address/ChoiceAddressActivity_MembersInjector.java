/*
 * Injects ChoiceAddressActivity by handing its presenter provider to the base activity's injector,
 * which sets the inherited mPresenter field.
 */
package com.midezo.adddevice.activity.import_address;

import com.midezo.adddevice.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoiceAddressActivity_MembersInjector implements MembersInjector<ChoiceAddressActivity> {
  private final Provider<ChoiceAddressPresenter> mPresenterProvider;

  public ChoiceAddressActivity_MembersInjector(Provider<ChoiceAddressPresenter> mPresenterProvider) {  
    // Checked only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChoiceAddressActivity> create(Provider<ChoiceAddressPresenter> mPresenterProvider) {  
      return new ChoiceAddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChoiceAddressActivity instance) {  
    // A null instance fails here with a descriptive NullPointerException, before anything reaches
    // the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
