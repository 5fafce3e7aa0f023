package com.midezo.deviceinfo.rxbus;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus: send wraps the content in Events with the given code and hands it to every
 * current subscriber of toObservable.
 */
public class RxBus {

    private static volatile RxBus sInstance;

    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    private RxBus() {
    }

    public static RxBus getInstance() {
        if (sInstance == null) {
            synchronized (RxBus.class) {
                if (sInstance == null) {
                    sInstance = new RxBus();
                }
            }
        }
        return sInstance;
    }

    public void send(@Events.EventCode int code, Object content) {
        Events<Object> event = Events.creatEvents(content);
        event.setCode(code);
        mBus.onNext(event);
    }

    /**
     * Events are delivered on the thread that calls send.
     */
    public Observable<Events<?>> toObservable() {
        return mBus.map(new Function<Object, Events<?>>() {
            @Override
            public Events<?> apply(Object o) throws Exception {
                return (Events<?>) o;
            }
        });
    }
}
