/*
 * Base presenter that keeps a view, an Rx lifecycle provider and an RxHelper for subclasses to
 * use. onDestroy clears the view and the lifecycle reference, so subclass code must not use them
 * after that call.
 */
package com.branolin.watch.fragments.more.base;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.trello.rxlifecycle2.LifecycleProvider;

public class HomeMoreBasePresent<T extends IBaseView, E> {


    protected LifecycleProvider<E> lifecycleProvider;

    protected T view;

    protected RxHelper<E> mRxHelper;

    public HomeMoreBasePresent(
            IBaseView view,
            LifecycleProvider<E> lifecycleProvider,
            RxHelper<E> eRxHelper) {
        // The cast is unchecked, so a view of the wrong type is not caught here; it fails where T
        // is first used.
        this.view = (T) view;
        this.lifecycleProvider = lifecycleProvider;
        this.mRxHelper = eRxHelper;
    }


    public void onDestroy() {
        this.view = null;
        this.lifecycleProvider = null;
    }

}
