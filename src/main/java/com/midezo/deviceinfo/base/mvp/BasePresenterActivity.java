package com.midezo.deviceinfo.base.mvp;

import javax.inject.Inject;

/**
 * Activity with an injected presenter. The subclass runs its Dagger component in onCreate, so
 * mPresenter is set before onStart forwards to it.
 */
public abstract class BasePresenterActivity<P extends IBasePresenter> extends BaseActivity {

    @Inject
    protected P mPresenter;

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
