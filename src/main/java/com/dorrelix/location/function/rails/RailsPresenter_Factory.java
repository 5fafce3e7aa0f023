/*
 * Builds a RailsPresenter from providers of the view, the rails model and the location model, then
 * runs member injection on it. Through member injection Dagger calls the @Inject method
 * setupListeners, which hands the presenter to the view. Each get therefore yields a new
 * presenter, already registered with its view. create wraps the four arguments.
 */
package com.dorrelix.location.function.rails;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RailsPresenter_Factory implements Factory<RailsPresenter> {

    private final MembersInjector<RailsPresenter> railsPresenterMembersInjector;
    private final Provider<RailsContract.View> railsViewProvider;
    private final Provider<RailsModel> railsModelProvider;
    private final Provider<AMapLocationModel> aMapLocationModelProvider;

    public RailsPresenter_Factory(
            MembersInjector<RailsPresenter> railsPresenterMembersInjector,
            Provider<RailsContract.View> railsViewProvider,
            Provider<RailsModel> railsModelProvider,
            Provider<AMapLocationModel> aMapLocationModelProvider) {
        assert railsPresenterMembersInjector != null;
        this.railsPresenterMembersInjector = railsPresenterMembersInjector;
        assert railsViewProvider != null;
        this.railsViewProvider = railsViewProvider;
        assert railsModelProvider != null;
        this.railsModelProvider = railsModelProvider;
        assert aMapLocationModelProvider != null;
        this.aMapLocationModelProvider = aMapLocationModelProvider;
    }

    @Override
    public RailsPresenter get() {
        // The constructor runs first, then member injection on the new instance; injectMembers
        // returns that same instance.
        return MembersInjectors.injectMembers(
                railsPresenterMembersInjector,
                new RailsPresenter(
                        railsViewProvider.get(), railsModelProvider.get(), aMapLocationModelProvider.get()));
    }

    public static Factory<RailsPresenter> create(
            MembersInjector<RailsPresenter> railsPresenterMembersInjector,
            Provider<RailsContract.View> railsViewProvider,
            Provider<RailsModel> railsModelProvider,
            Provider<AMapLocationModel> aMapLocationModelProvider) {
        return new RailsPresenter_Factory(
                railsPresenterMembersInjector,
                railsViewProvider,
                railsModelProvider,
                aMapLocationModelProvider);
    }
}
