package com.lk.chatlibrary.activities.chat;

import com.lk.baselibrary.dao.ChatMessage;
import com.lk.chatlibrary.base.BaseView;

import java.util.List;

/**
 * Groups the chat screen's view and presenter interfaces. Sends are keyed by the local timestamp
 * the view gives, so results find their pending row again.
 */
public class ChatContract {
    public interface View extends BaseView<ChatPresenter> {
        void sendMessageSuccess(ChatMessage sendedMessage, double timestamp_d);

        void sendMessageFail(double timestamp_d);

        void getNewMessageSuccess(List<ChatMessage> newMessages);

        void getHistorySuccess(List<ChatMessage> historyMessages);

        void getHistoryError();

        void deleteMessage();

        void showNotNetWork();
    }

    public interface Presenter {
        void sendSoundMessage(String url, float duration, double timestamp);

        void sendPicMessage(String path, double timestamp);

        void sendTextMessage(String content, double timestamp);

        /**
         * @param queryType 0：新消息 1、2：历史消息
         */
        void getChatHistory(ChatMessage message, int queryType);

        void deleteMessage(List<ChatMessage> messageList);
    }
}
