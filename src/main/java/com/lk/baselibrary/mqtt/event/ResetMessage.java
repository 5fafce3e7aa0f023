package com.lk.baselibrary.mqtt.event;

/**
 * Tells the screens that the watch with this IMEI was reset and its row is deleted.
 */
public class ResetMessage {
    private String mImei;

    public ResetMessage(String mImei) {
        this.mImei = mImei;
    }

    public String getmImei() {
        return mImei;
    }
}
