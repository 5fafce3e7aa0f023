/*
 * Wraps a Flowable with lifecycle binding, IO-thread subscription, main-thread delivery and two
 * retries, so one failing request runs up to three times before the error is delivered.
 */
package com.midezo.deviceinfo.base;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxHelper<E> {
    /**
     * Null means bind to the provider's default lifecycle end; once set, the event stays in force
     * for all later getFlowable calls.
     */
    private E mEvent;

    public <T> Flowable<T> getFlowable(Flowable<T> flowable, LifecycleProvider<E> provider) {
        return flowable.compose(mEvent == null ? provider.bindToLifecycle() : provider.bindUntilEvent(mEvent))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(2);
    }

    public RxHelper<E> setLifecycleEvent(E activityEvent) {
        mEvent = activityEvent;
        return this;
    }
}
