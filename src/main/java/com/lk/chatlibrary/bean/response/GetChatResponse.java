package com.lk.chatlibrary.bean.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.ChatMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a chat group's messages, newest first.
 */
public class GetChatResponse extends BaseResponse {
    @Expose
    private List<ChatMessage> messages;

    /**
     * Never null: a reply without the list reads as an empty page.
     */
    public List<ChatMessage> getMessages() {
        if (messages == null) {
            messages = new ArrayList<>();
        }
        return messages;
    }

    public void setMessages(List<ChatMessage> messages) {
        this.messages = messages;
    }
}
