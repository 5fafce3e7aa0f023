/*
 * Holds the view, lifecycle provider and RxHelper for presenters; onDestroy drops the view and
 * provider, so mView must not be used afterwards.
 */
package com.midezo.deviceinfo.base.mvp;

import com.midezo.deviceinfo.base.RxHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

public class RxBasePresenter<T extends IBaseView, E> {
    protected T mView;
    protected LifecycleProvider<E> mLifecycleProvider;
    protected RxHelper<E> mRxHelper;

    public RxBasePresenter(IBaseView view, LifecycleProvider<E> activityLifecycleProvider, RxHelper<E> eRxHelper) {
        // Unchecked cast: a view of the wrong type fails only where mView is used as T.
        this.mView = (T) view;
        this.mLifecycleProvider = activityLifecycleProvider;
        this.mRxHelper = eRxHelper;
    }

    public void onDestroy(){
        this.mView = null;
        this.mLifecycleProvider = null;
    }
}
