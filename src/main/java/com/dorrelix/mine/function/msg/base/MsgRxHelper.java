/*
 * Wraps a Flowable so work runs on the io scheduler, results arrive on the Android main thread,
 * the stream ends with a lifecycle, and failures resubscribe.
 */
package com.dorrelix.mine.function.msg.base;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MsgRxHelper <E>{

    private E mEvent;


    /**
     * With no event set, bindToLifecycle picks the ending event; retry(2L) allows up to three
     * attempts in all.
     */
    public <T> Flowable<T> getFlowable(Flowable<T> upstream, LifecycleProvider<E> provider){

        return  upstream.compose(mEvent == null ?
                provider.bindToLifecycle() : provider.bindUntilEvent(mEvent))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(2L);
    }


    /**
     * The event stays on this helper, so it applies to every later getFlowable call.
     */
    public MsgRxHelper<E> setLifecycleEvent(E e) {
        this.mEvent = e;
        return this;
    }


}
