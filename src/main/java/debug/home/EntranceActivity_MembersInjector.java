/*
 * Dagger members injector that fills EntranceActivity's mDataCache and mNetApi from two providers.
 * injectMembers sets both fields, and each static helper sets one field from the provider it is
 * given.
 */
package debug.home;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntranceActivity_MembersInjector implements MembersInjector<EntranceActivity> {
    private final Provider<DataCache> mDataCacheProvider;

    private final Provider<MineNetApi> mNetApiProvider;

    /**
     * Null providers are checked only by the asserts, which run only when assertions are enabled.
     */
    public EntranceActivity_MembersInjector(
            Provider<DataCache> mDataCacheProvider, Provider<MineNetApi> mNetApiProvider) {
        assert mDataCacheProvider != null;
        this.mDataCacheProvider = mDataCacheProvider;
        assert mNetApiProvider != null;
        this.mNetApiProvider = mNetApiProvider;
    }

    public static MembersInjector<EntranceActivity> create(
            Provider<DataCache> mDataCacheProvider, Provider<MineNetApi> mNetApiProvider) {
        return new EntranceActivity_MembersInjector(mDataCacheProvider, mNetApiProvider);
    }

    @Override
    public void injectMembers(EntranceActivity instance) {
        // A null activity is rejected with NullPointerException before either provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the providers for their values again, so injecting twice calls each
        // provider twice.
        instance.mDataCache = mDataCacheProvider.get();
        instance.mNetApi = mNetApiProvider.get();
    }

    public static void injectMDataCache(
            EntranceActivity instance, Provider<DataCache> mDataCacheProvider) {
        instance.mDataCache = mDataCacheProvider.get();
    }

    public static void injectMNetApi(
            EntranceActivity instance, Provider<MineNetApi> mNetApiProvider) {
        instance.mNetApi = mNetApiProvider.get();
    }
}
