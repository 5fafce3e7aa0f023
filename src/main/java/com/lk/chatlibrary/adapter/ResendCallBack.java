package com.lk.chatlibrary.adapter;

import com.lk.baselibrary.dao.ChatMessage;

/**
 * Called when the user asks to send a failed message again.
 */
public interface ResendCallBack {

    void send(ChatMessage message);
}
