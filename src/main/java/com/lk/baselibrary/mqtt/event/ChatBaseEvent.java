package com.lk.baselibrary.mqtt.event;

import com.lk.baselibrary.dao.ChatMessage;

/**
 * Push of type "chatGroupMessage": one chat message of a group, with the unread count (badge).
 */
public class ChatBaseEvent {
    private String type;
    private String groupid;
    private int badge;
    private ChatMessage message;

    public String getType() {
        return type;
    }

    public String getGroupid() {
        return groupid;
    }

    public int getBadge() {
        return badge;
    }

    public ChatMessage getMessage() {
        return message;
    }
}
