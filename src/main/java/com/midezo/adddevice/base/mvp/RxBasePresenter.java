/*
 * Presenter base holding the view, lifecycle provider and RxHelper given to the constructor.
 */
package com.midezo.adddevice.base.mvp;

import com.midezo.adddevice.base.RxHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

public class RxBasePresenter<T extends IBaseView,E> {
    protected T mView;
    protected LifecycleProvider<E> mLifecycleProvider;
    protected RxHelper<E> mRxHelper;

    public RxBasePresenter(IBaseView view, LifecycleProvider<E> activityLifecycleProvider, RxHelper<E> eRxHelper) {
        this.mLifecycleProvider = activityLifecycleProvider;
        this.mRxHelper = eRxHelper;
        // Unchecked cast, so a view of the wrong type fails only where mView is used as T.
        this.mView = (T) view;
    }

    public void onDestroy(){
        // Later code must null-check mView after this.
        mView = null;
    }

}
