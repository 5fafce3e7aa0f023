/*
 * Presenter for the chat screen: it turns the view's send, load and delete requests into
 * ChatNetApi calls and reports results back through ChatContract.View callbacks. Voice, picture
 * and text sends all post to the current device's group id, build a ChatMessage from the server
 * reply and call sendMessageSuccess or sendMessageFail with the caller's timestamp, so the view
 * can match each reply to its pending item. History loads choose an id filter relative to a
 * reference message, and deletion sends the id of the last message in a list. Every network
 * request is bound to the activity lifecycle and composed with ChatRxHelper.io_main before it is
 * subscribed.
 */
package com.lk.chatlibrary.activities.chat;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.GetCharNumber;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.LocalMessage;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.QueryStringUtil;
import com.lk.baselibrary.utils.TimestampUtil;
import com.lk.chatlibrary.base.ChatBasePresent;
import com.lk.chatlibrary.bean.body.SendTextBody;
import com.lk.chatlibrary.bean.response.GetChatResponse;
import com.lk.chatlibrary.bean.response.SendMessageResponse;
import com.lk.chatlibrary.retrofit.ChatNetApi;
import com.lk.chatlibrary.utils.BitmapUtils;
import com.lk.chatlibrary.utils.ChatRxHelper;
import com.lk.chatlibrary.utils.RxSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ChatPresenter extends ChatBasePresent<ChatContract.View, ActivityEvent> implements ChatContract.Presenter {

    /**
     * Holds the user whose openid and access token go with each request. It is read once at
     * construction, so it stays fixed for this presenter, while deleteMessage reads the user from
     * DataCache again on each call.
     */
    private UserInfo userInfo;
    private boolean noMore;

    @Inject
    ChatPresenter(ChatContract.View view, LifecycleProvider<ActivityEvent> provider,
                  ChatNetApi api,
                   DataCache dataCache, GreenDaoManager greenDaoManager) {
        super(view, provider,api,dataCache,greenDaoManager);
        userInfo = dataCache.getUser();
    }

    /**
     * The members injector runs this right after construction, handing the presenter to its view
     * so the view can call back into it.
     */
    @Inject
    void setupListener() {
        view.setPresenter(this);
    }

    /**
     * 发送语音
     * @param url 文件路径
     * @param duration 语音时长
     * @param timestamp time
     */
    @Override
    public void sendSoundMessage(String url, float duration, double timestamp) {
        // The recording at url is uploaded as the multipart part "content", with file name "chat"
        // and media type audio/amr. The remaining fields go as separate plain request bodies:
        // openid, access token, type "3" and the duration as text.
        File amrFile = new File(url);
        MultipartBody.Part file = MultipartBody.Part.createFormData("content", "chat", RequestBody.create(MediaType.parse("audio/amr"), amrFile));
        final LocalMessage m = new LocalMessage();
        m.setFile_path(url);
        m.setType(3);
        m.setDuration(duration);
        api.SendAudioPic(dataCache.getDevice().getGroupid(), RequestBody.create(null, userInfo.getOpenid()),
                RequestBody.create(null, userInfo.getAccesstoken()), RequestBody.create(null, "3"),
                RequestBody.create(null, String.valueOf(duration)), file)
                .compose(lifecycleProvider.bindToLifecycle())
                .compose(ChatRxHelper.io_main())
                .subscribe(new RxSubscriber<SendMessageResponse>() {
                    @Override
                    public void onNormal(SendMessageResponse response) {
                        m.setMessage_id(response.getId());
                        // The view receives a ChatMessage rebuilt from the reply, holding the
                        // server id, the content with every backslash removed, the local duration,
                        // the current time, and the caller's timestamp in the later time slot.
                        ChatMessage message = new ChatMessage(null,dataCache.getDevice().getGroupid(), response.getId(),
                                userInfo.getOpenid(), "1", 3, response.getContent().replace("\\",""), duration, TimestampUtil.getTimeStamp(), 0, timestamp, 0);
                        view.sendMessageSuccess(message, timestamp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxSubscriber's own error handling runs first, and then the view learns
                        // which pending send failed through its timestamp.
                        super.onError(e);
                        view.sendMessageFail(timestamp);
                    }
                });
    }

    /**
     * 发送图片
     * @param path 图片路径
     * @param timestamp time
     */
    @SuppressLint("CheckResult")
    @Override
    public void sendPicMessage(final String path, final double timestamp) {
        // Decoding and compression run on an io thread. The result is observed on the main thread,
        // and the upload request is started from there.
        Flowable.just(path)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, Uri>() {
                    @Override
                    public Uri apply(String s) throws Exception {
                        return BitmapUtils.compressBitmap(BitmapFactory.decodeFile(Uri.fromFile(new File(s)).getPath()), 100);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Uri>() {
                    @Override
                    public void accept(Uri s) throws Exception {
                        // In RxJava 2, map rejects a null result with an error, so a null from
                        // compressBitmap goes to the error consumer below and reports failure
                        // instead of reaching this branch.
                        if (s != null) {
                            final LocalMessage m = new LocalMessage();
                            m.setFile_path(path);
                            m.setType(2);
                            m.setDuration(16843160f);
                            byte[] bytes = BitmapUtils.getByteArrayFromBitmap(s.getPath());
                            MultipartBody.Part file = MultipartBody.Part.createFormData("content", "chat", RequestBody.create(MediaType.parse("image/*"), bytes));
                            api.SendAudioPic(dataCache.getDevice().getGroupid(), RequestBody.create(null, userInfo.getOpenid()),
                                    RequestBody.create(null, userInfo.getAccesstoken()), RequestBody.create(null, "2"),
                                    RequestBody.create(null, "0"), file)
                                    .compose(lifecycleProvider.bindToLifecycle())
                                    .compose(ChatRxHelper.io_main())
                                    .subscribe(new RxSubscriber<SendMessageResponse>() {
                                        @Override
                                        public void onNormal(SendMessageResponse response) {
                                            m.setMessage_id(response.getId());
                                            // Built like the voice reply, but with type 2 and the
                                            // same fixed duration value that was set on m above.
                                            ChatMessage message = new ChatMessage(null,dataCache.getDevice().getGroupid(), response.getId(),
                                                    userInfo.getOpenid(), "1", 2, response.getContent().replace("\\",""), 16843160f, TimestampUtil.getTimeStamp(), 0, timestamp, 0);
                                            view.sendMessageSuccess(message, timestamp);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            view.sendMessageFail(timestamp);
                                        }
                                    });
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Covers failures in decoding or compressing, including a null compress
                    // result. Upload errors are handled by the inner subscriber, so each path
                    // reports failure at most once.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.sendMessageFail(timestamp);
                    }
                });
    }

    /**
     * 发送文字
     * @param content 文字
     * @param timestamp time
     */
    @Override
    public void sendTextMessage(final String content, final double timestamp) {
        // Text goes as one body object carrying the credentials, the content and type 1, instead
        // of as multipart fields.
        SendTextBody sendTextBody = new SendTextBody();
        sendTextBody.setOpenid(userInfo.getOpenid());
        sendTextBody.setAccesstoken(userInfo.getAccesstoken());
        sendTextBody.setContent(content);
        sendTextBody.setType(1);
        api.SendText(dataCache.getDevice().getGroupid(), sendTextBody)
                .compose(lifecycleProvider.bindToLifecycle())
                .compose(ChatRxHelper.io_main())
                .subscribe(new RxSubscriber<SendMessageResponse>() {
                    @Override
                    public void onNormal(SendMessageResponse response) {
                        // Both time slots here take the current time, whereas voice and picture
                        // store the caller's timestamp in the second slot. The caller's timestamp
                        // is still what identifies the item in sendMessageSuccess.
                        ChatMessage message = new ChatMessage(null,dataCache.getDevice().getGroupid(), response.getId(),
                                userInfo.getOpenid(), "1", 1, response.getContent(), 16843160f, TimestampUtil.getTimeStamp(), 0, TimestampUtil.getTimeStamp(), 0);
                        view.sendMessageSuccess(message, timestamp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.sendMessageFail(timestamp);
                    }
                });
    }

    /**
     * @param message   参照消息
     * @param queryType 0：新消息 1、2：历史消息
     */
    @Override
    public void getChatHistory(final ChatMessage message, final int queryType) {
        // A filter is built only for queryType 0 with a non-null message (getQueryIdGT) or for
        // queryType 1 (getQueryIdLT, which needs a non-null message). For 0 with null, for 2 and
        // for any other value, query stays null. For example, type 1 with reference id 500 passes
        // getQueryIdLT(500).
        String query = null;
        switch (queryType) {
            case 0:
                if (null!= message)
                    query = QueryStringUtil.getQueryIdGT(message.getMessage_id());
                break;
            case 1:
                query = QueryStringUtil.getQueryIdLT(message.getMessage_id());
                break;
            default:
                break;
        }
        api.GetChatHistory(dataCache.getDevice().getGroupid(), userInfo.getOpenid(), userInfo.getAccesstoken(),
                -1, 0, 20, query)
                .compose(lifecycleProvider.bindToLifecycle())
                .compose(ChatRxHelper.io_main())
                .subscribe(new RxSubscriber<GetChatResponse>() {
                    @Override
                    public void onNormal(GetChatResponse getChatResponse) {
                        // A GetCharNumber event is posted to the default EventBus on success and
                        // on error alike, so subscribers hear about every finished history request
                        // whatever its outcome.
                        EventBus.getDefault().post(new GetCharNumber());
                        List<ChatMessage> messages = getChatResponse.getMessages();
                        for (ChatMessage message : messages) {
                        }
                        // The list is reversed in place before it reaches the view, so a reply
                        // ordered [30, 29, 28] is delivered as [28, 29, 30].
                        Collections.reverse(messages);
                        // Type 0 results go to getNewMessageSuccess and types 1 and 2 to
                        // getHistorySuccess. Any other type still sends the request but delivers
                        // nothing to the view.
                        switch (queryType) {
                            case 0:
                                view.getNewMessageSuccess(messages);
                                break;
                            case 1:
                            case 2:
                                view.getHistorySuccess(messages);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        EventBus.getDefault().post(new GetCharNumber());
                        view.getHistoryError();
                    }
                });
    }

    /**
     * 删除聊天记录
     *
     * @param messageList LocalMaxMessageId id
     */
    @SuppressLint("CheckResult")
    @Override
    public void deleteMessage(List<ChatMessage> messageList) {
        // messageList must be non-empty, because only its last element's message id is read and
        // sent as a string. The time argument is the current epoch milliseconds divided by 1000
        // with integer division, so 12,345 ms becomes 12.
        api.deleteMsg(dataCache.getDevice().getGroupid(),
                dataCache.getUser().getOpenid(),
                dataCache.getUser().getAccesstoken(),
                messageList.get(messageList.size() - 1).getMessage_id() + "",
                new Date().getTime() / 1000)
                .compose(lifecycleProvider.bindToLifecycle())
                .compose(ChatRxHelper.io_main())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                    }
                })
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse baseResponse) {
                        view.deleteMessage();
                    }
                });
    }

}
