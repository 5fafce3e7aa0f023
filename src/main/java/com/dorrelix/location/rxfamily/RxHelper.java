/*
 * Supplies a reusable Flowable transformer, applied with compose. It moves subscription and
 * cancellation onto the io pool and delivers items and errors on the Android main thread.
 */
package com.dorrelix.location.rxfamily;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * 线程调度：请求在io线程执行，结果切回主线程
 */
public class RxHelper {

    /**
     * io线程请求，主线程回调
     */
    public static <T> FlowableTransformer<T, T> io_main() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                // subscribeOn runs the request on io, and unsubscribeOn keeps cancellation work
                // off the main thread. observeOn goes last so that everything downstream of it
                // runs on the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
