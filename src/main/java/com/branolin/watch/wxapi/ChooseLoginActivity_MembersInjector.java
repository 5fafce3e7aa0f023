/*
 * Fills a ChooseLoginActivity's injected members from three providers. The presenter goes through
 * the base activity's injector, while greenDaoManager and dataCache are assigned directly, with
 * one get() call each per injection. The static inject methods each set a single field from a
 * provider.
 */
package com.branolin.watch.wxapi;

import com.midezo.adddevice.base.mvp.BasePresenterActivity_MembersInjector;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseLoginActivity_MembersInjector
        implements MembersInjector<ChooseLoginActivity> {
    private final Provider<WXEntryPresenter> mPresenterProvider;
    private final Provider<GreenDaoManager> greenDaoManagerProvider;
    private final Provider<DataCache> dataCacheProvider;

    public ChooseLoginActivity_MembersInjector(
            Provider<WXEntryPresenter> mPresenterProvider,
            Provider<GreenDaoManager> greenDaoManagerProvider,
            Provider<DataCache> dataCacheProvider) {
        // These asserts only check when the JVM runs with assertions enabled; otherwise a null
        // provider is stored and fails later on get().
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert greenDaoManagerProvider != null;
        this.greenDaoManagerProvider = greenDaoManagerProvider;
        assert dataCacheProvider != null;
        this.dataCacheProvider = dataCacheProvider;
    }

    public static MembersInjector<ChooseLoginActivity> create(
            Provider<WXEntryPresenter> mPresenterProvider,
            Provider<GreenDaoManager> greenDaoManagerProvider,
            Provider<DataCache> dataCacheProvider) {
        return new ChooseLoginActivity_MembersInjector(
                mPresenterProvider, greenDaoManagerProvider, dataCacheProvider);
    }

    @Override
    public void injectMembers(ChooseLoginActivity instance) {
        // Rejects a null activity up front with a descriptive NullPointerException, instead of
        // failing on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter is injected first, through the parent class's injector, before the
        // activity's own two fields.
        BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
        instance.greenDaoManager = greenDaoManagerProvider.get();
        instance.dataCache = dataCacheProvider.get();
    }

    public static void injectGreenDaoManager(
            ChooseLoginActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
        instance.greenDaoManager = greenDaoManagerProvider.get();
    }

    public static void injectDataCache(
            ChooseLoginActivity instance, Provider<DataCache> dataCacheProvider) {
        instance.dataCache = dataCacheProvider.get();
    }
}
