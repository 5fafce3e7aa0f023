/*
 * Builds the dependencies for the address-search screen. A Builder takes the app-wide
 * AppComponent. The component wraps that component's getDataCache and getGreenDaoManager accessors
 * in Provider objects and hands them to EditSearchActivity_MembersInjector. inject then writes one
 * DataCache and one GreenDaoManager into the activity's fields. The Builder must be given an
 * AppComponent before build is called, or build throws.
 */
package com.dorrelix.location.function.school_guardian.search;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEditSearchComponent implements EditSearchComponent {
    private MembersInjector<EditSearchActivity> editSearchActivityMembersInjector;
    private Provider<DataCache> getDataCacheProvider;
    private Provider<GreenDaoManager> getGreenDaoManagerProvider;

    private DaggerEditSearchComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The providers are created once per component instance, but each call to get asks the
     * AppComponent again. The activity therefore receives whatever instance the app component
     * returns at injection time.
     */
    private void initialize(final Builder builder) {
        this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);
        this.getGreenDaoManagerProvider = new GreenDaoManagerProvider(builder.appComponent);
        this.editSearchActivityMembersInjector = EditSearchActivity_MembersInjector.create(getDataCacheProvider, getGreenDaoManagerProvider);
    }


    @Override
    public void inject(EditSearchActivity editSearchActivity) {
        editSearchActivityMembersInjector.injectMembers(editSearchActivity);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public EditSearchComponent build() {
            // appComponent can only be null here when the setter was never called, because the
            // setter already rejects null. Failing at this point gives a named message instead of
            // a later null dereference inside a provider.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerEditSearchComponent(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts AppComponent.getDataCache to the Provider interface. A null result is turned into a
     * NullPointerException with the given message instead of reaching the injected field.
     */
    private static class DataCacheProvider implements Provider<DataCache> {
        private final AppComponent appComponent;

        DataCacheProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DataCache get() {
            return Preconditions.checkNotNull(
                    appComponent.getDataCache(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The same adapter for getGreenDaoManager, with the same null check on the returned value.
     */
    private static class GreenDaoManagerProvider implements Provider<GreenDaoManager> {
        private final AppComponent appComponent;

        GreenDaoManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public GreenDaoManager get() {
            return Preconditions.checkNotNull(
                    appComponent.getGreenDaoManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
