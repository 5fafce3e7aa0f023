/*
 * EventBus payload holding one flag, set through the constructor and read with isBindWxNow.
 */
package com.midezo.deviceinfo.bean;

/**
 * EventBus 事件：是否马上去绑定微信
 */
public class NowBindEvent {
    /**
     * Mutable after posting, so a subscriber can change it for later readers.
     */
    private boolean bindWxNow;

    public NowBindEvent(boolean bindWxNow) {
        this.bindWxNow = bindWxNow;
    }

    public boolean isBindWxNow() {
        return bindWxNow;
    }

    public void setBindWxNow(boolean bindWxNow) {
        this.bindWxNow = bindWxNow;
    }
}
