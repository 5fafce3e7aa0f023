/*
 * Generic event object carrying a content payload and an int code, which the EventCode annotation
 * limits to the two constants.
 */
package com.midezo.deviceinfo.rxbus;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Events<T> {

    public static final int ALTER_DEVICE_MSG = 1;

    public static final int DELETE_CONTACT = 2;
    private T content;

    public int getCode() {
        return code;
    }

    public void setCode(@EventCode int code) {
        this.code = code;
    }

    private int code;

    /**
     * Sets only the content; code keeps the int default 0 until setCode is called.
     */
    public static <O> Events<O> creatEvents(O content) {
        Events<O> events = new Events<>();
        events.content = content;
        return events;
    }

    public void setContent(T content) {
        this.content = content;
    }

    public T getContent() {
        return content;
    }

    /**
     * With SOURCE retention this is a lint check only; at runtime setCode accepts any int.
     */
    @IntDef({ALTER_DEVICE_MSG,DELETE_CONTACT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventCode {

    }
}
