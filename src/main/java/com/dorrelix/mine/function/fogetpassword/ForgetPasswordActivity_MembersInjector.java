/*
 * Copies a MineNetApi and a DataCache from their providers into ForgetPasswordActivity's mApi and
 * mData fields. injectMembers sets both after rejecting a null activity. The two static methods
 * set one field each and do not check the instance for null.
 */
package com.dorrelix.mine.function.fogetpassword;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordActivity_MembersInjector implements MembersInjector<ForgetPasswordActivity> {

    private final Provider<MineNetApi> mApiProvider;
    private final Provider<DataCache> mDataProvider;

    /**
     * These asserts run only when assertions are enabled; otherwise a null provider gets through
     * and fails later on get().
     */
    public ForgetPasswordActivity_MembersInjector(Provider<MineNetApi> mApiProvider, Provider<DataCache> mDataProvider) {
        assert mApiProvider != null;
        this.mApiProvider = mApiProvider;
        assert mDataProvider != null;
        this.mDataProvider = mDataProvider;
    }

    public static MembersInjector<ForgetPasswordActivity> create(Provider<MineNetApi> mApiProvider, Provider<DataCache> mDataProvider) {

        return new ForgetPasswordActivity_MembersInjector(mApiProvider, mDataProvider);
    }

    @Override
    public void injectMembers(ForgetPasswordActivity instance) {

        // A null activity fails here, with this message, before either provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mApi = mApiProvider.get();
        instance.mData = mDataProvider.get();
    }

    public static void injectMApi(ForgetPasswordActivity instance, Provider<MineNetApi> mApiProvider) {

        instance.mApi = mApiProvider.get();
    }

    public static void injectMData(ForgetPasswordActivity instance, Provider<DataCache> mDataProvider) {

        instance.mData = mDataProvider.get();
    }

}
