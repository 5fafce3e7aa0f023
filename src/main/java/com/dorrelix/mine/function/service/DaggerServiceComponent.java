/*
 * Wires the service screen's presenter into ServiceActivity. The builder collects a
 * ServicePresenterModule that holds the view. initialize chains a view provider into the presenter
 * factory, and that factory into the activity's members injector. inject hands the activity to
 * that injector. Each inject call asks the factory for a new ServicePresenter, and building one
 * also registers it with the view.
 */
package com.dorrelix.mine.function.service;

import com.lk.baselibrary.dagger.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerServiceComponent implements ServiceComponent {
  private MembersInjector<ServicePresenter> servicePresenterMembersInjector;

  private Provider<ServiceContract.View> providesServiceViewProvider;

  private Provider<ServicePresenter> servicePresenterProvider;

  private MembersInjector<ServiceActivity> serviceActivityMembersInjector;

  private DaggerServiceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider is built from ones created before it: the view provider
   * must exist before the presenter factory, and the presenter factory before the activity
   * injector.
   */
  private void initialize(final Builder builder) {

    this.servicePresenterMembersInjector = ServicePresenter_MembersInjector.create();

    this.providesServiceViewProvider =
        ServicePresenterModule_ProvidesServiceViewFactory.create(builder.servicePresenterModule);

    this.servicePresenterProvider =
        ServicePresenter_Factory.create(servicePresenterMembersInjector, providesServiceViewProvider);

    this.serviceActivityMembersInjector = ServiceActivity_MembersInjector.create(servicePresenterProvider);
  }

  @Override
  public void inject(ServiceActivity serviceActivity) {
    serviceActivityMembersInjector.injectMembers(serviceActivity);
  }

  public static final class Builder {
    private ServicePresenterModule servicePresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both modules are required, so either one missing fails at once with IllegalStateException
     * instead of building a component with a null dependency.
     */
    public ServiceComponent build() {
      if (servicePresenterModule == null) {
        throw new IllegalStateException(ServicePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceComponent(this);
    }

    public Builder servicePresenterModule(ServicePresenterModule servicePresenterModule) {
      this.servicePresenterModule = Preconditions.checkNotNull(servicePresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
