/*
 * Fills EditSearchActivity's two @Inject fields from Providers. create wraps a DataCache provider
 * and a GreenDaoManager provider. injectMembers calls get on each and writes the results straight
 * into the package-visible fields dataCache and greenDaoManager. The static injectDataCache and
 * injectGreenDaoManager each set one field and skip the null check on the instance.
 */
package com.dorrelix.location.function.school_guardian.search;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditSearchActivity_MembersInjector implements MembersInjector<EditSearchActivity> {
    private final Provider<DataCache> dataCacheProvider;
    private final Provider<GreenDaoManager> greenDaoManagerProvider;

    /**
     * The asserts only run when Java assertions are enabled. Otherwise null providers are accepted
     * and fail later, inside injectMembers.
     */
    public EditSearchActivity_MembersInjector(Provider<DataCache> dataCacheProvider, Provider<GreenDaoManager> greenDaoManagerProvider) {
        assert dataCacheProvider != null;
        this.dataCacheProvider = dataCacheProvider;
        assert greenDaoManagerProvider != null;
        this.greenDaoManagerProvider = greenDaoManagerProvider;
    }

    public static MembersInjector<EditSearchActivity> create(Provider<DataCache> dataCacheProvider, Provider<GreenDaoManager> greenDaoManagerProvider) {
        return new EditSearchActivity_MembersInjector(dataCacheProvider, greenDaoManagerProvider);
    }

    @Override
    public void injectMembers(EditSearchActivity instance) {
        // A null activity fails here with a message, before either provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.dataCache = dataCacheProvider.get();
        instance.greenDaoManager = greenDaoManagerProvider.get();
    }

    public static void injectDataCache(EditSearchActivity instance, Provider<DataCache> dataCacheProvider) {
        instance.dataCache = dataCacheProvider.get();
    }

    public static void injectGreenDaoManager(EditSearchActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
        instance.greenDaoManager = greenDaoManagerProvider.get();
    }
}
