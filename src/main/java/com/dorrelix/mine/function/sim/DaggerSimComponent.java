/*
 * Builds the object graph for the SIM screen. The builder collects a SimPresenterModule and an
 * AppComponent, and both setters must be called before build. initialize chains the module's view
 * provider into the presenter factory, and the presenter factory into the activity injector.
 * inject then hands a new SimPresenter to SimActivity. Because the presenter factory builds a
 * fresh presenter on each get, each inject call yields a new presenter bound to the module's view.
 */
package com.dorrelix.mine.function.sim;

import com.lk.baselibrary.dagger.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSimComponent implements SimComponent {
  private Provider<SimPresenter> simPresenterProvider;

  private Provider<SimContract.View> providesSimViewProvider;

  private MembersInjector<SimPresenter> simPresenterMembersInjector;

  private MembersInjector<SimActivity> simActivityMembersInjector;

  private DaggerSimComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.simPresenterMembersInjector = SimPresenter_MembersInjector.create();

    this.providesSimViewProvider =
        SimPresenterModule_ProvidesSimViewFactory.create(builder.simPresenterModule);

    this.simPresenterProvider =
        SimPresenter_Factory.create(simPresenterMembersInjector, providesSimViewProvider);

    this.simActivityMembersInjector = SimActivity_MembersInjector.create(simPresenterProvider);
  }

  @Override
  public void inject(SimActivity simActivity) {
    simActivityMembersInjector.injectMembers(simActivity);
  }

  public static final class Builder {
    private SimPresenterModule simPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The setters already reject null, so these checks only catch a setter that was never called;
     * either missing dependency stops the build with an IllegalStateException naming its class.
     */
    public SimComponent build() {
      if (simPresenterModule == null) {
        throw new IllegalStateException(SimPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSimComponent(this);
    }

    public Builder simPresenterModule(SimPresenterModule simPresenterModule) {
      this.simPresenterModule = Preconditions.checkNotNull(simPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
