/*
 * Wraps a Flowable with lifecycle binding, subscription and disposal on the io scheduler, delivery
 * on the main thread, and retries.
 */
package com.midezo.adddevice.base;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxHelper<E> {
    private E mEvent;

    public <T> Flowable<T> getFlowable(Flowable<T> flowable, LifecycleProvider<E> provider) {
        // Unless setLifecycleEvent has set an event, the provider decides when the stream ends; a
        // set event applies to all later calls on this instance.
        return flowable.compose(mEvent == null ?  provider.bindToLifecycle() : provider.bindUntilEvent(mEvent))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(2);
    }

    public RxHelper<E> setLifecycleEvent(E event) {
        mEvent = event;
        return this;
    }
}
