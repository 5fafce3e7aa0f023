package com.lk.baselibrary.mqtt.event;

/**
 * Push of type "accountMessage"; the message itself is a MsgEvent.
 */
public class MsgBaseEvent {
    private String type;
    private MsgEvent message;

    public String getType() {
        return type;
    }

    public MsgEvent getMessage() {
        return message;
    }
}
