package com.branolin.watch.fragments.more.base;

import com.lk.baselibrary.base.BaseFragment;
import com.midezo.adddevice.base.mvp.IBasePresenter;

import javax.inject.Inject;

/**
 * Fragment with an injected presenter. The subclass runs its Dagger component in onCreate, so
 * mPresenter is set before onStart forwards to it. onStart, onStop and onDestroy are passed on
 * to the presenter.
 */
public abstract class BasePresenterFragment<P extends IBasePresenter> extends BaseFragment {

    @Inject
    protected P mPresenter;

    @Override
    public void onStart() {
        super.onStart();
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter != null) {
            mPresenter.onStop();
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
