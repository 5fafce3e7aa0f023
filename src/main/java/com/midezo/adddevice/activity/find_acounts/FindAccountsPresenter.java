/*
 * Gives the find-accounts screen a presenter that only forwards its view, lifecycle provider and
 * Rx helper to RxBasePresenter.
 */
package com.midezo.adddevice.activity.find_acounts;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBasePresenter;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.base.mvp.RxBasePresenter;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

/**
 * Presenter of the find-accounts screen; the screen itself only closes on ensure, so there is
 * nothing to load.
 */
public class FindAccountsPresenter extends RxBasePresenter<IBaseView, ActivityEvent> implements IBasePresenter {

    /**
     * Marked for constructor injection; the generated factory calls it with values from the
     * activity component.
     */
    @Inject
    public FindAccountsPresenter(IBaseView view, LifecycleProvider<ActivityEvent> activityLifecycleProvider,
                                 RxHelper<ActivityEvent> activityEventRxHelper) {
        super(view, activityLifecycleProvider, activityEventRxHelper);
    }

    /**
     * Left empty, so starting the screen triggers no work in this presenter.
     */
    @Override
    public void onStart() {

    }

    /**
     * Also empty: stopping the screen has nothing to release here.
     */
    @Override
    public void onStop() {

    }
}
