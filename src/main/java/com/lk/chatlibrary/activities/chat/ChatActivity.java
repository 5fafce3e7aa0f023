/*
 * Shows the chat screen for one device group. On create it loads unplayed-audio URLs and, when the
 * intent carries a groupId, the matching device from the greenDAO session into dataCache. It then
 * wires the message list, the bottom input bar and pull-to-refresh, and asks the presenter for
 * history. Outgoing messages are appended locally in sending state and later found again by their
 * millisecond timestamp when the presenter reports success or failure through the View callbacks.
 * History replies are prepended to the one messages list the adapter shares, while new messages
 * and EventBus pushes are appended to it.
 */
package com.lk.chatlibrary.activities.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.ChatUnplay;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.ChatMessageDao;
import com.lk.baselibrary.dao.gen.DeviceInfoDao;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.BadgeCountUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.NetWorkUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.lk.chatlibrary.R;
import com.lk.chatlibrary.R2;
import com.lk.chatlibrary.adapter.ChatAdapter;
import com.lk.chatlibrary.adapter.ResendCallBack;
import com.lk.chatlibrary.customview.ChatBottomView;
import com.lk.chatlibrary.customview.WrapContentLinearLayoutManager;
import com.lk.chatlibrary.listener.KeyBoradShowListener;
import com.lk.chatlibrary.managers.MediaManager;
import com.lk.chatlibrary.utils.DialogUtils;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatActivity extends RxBaseActivity implements ChatContract.View {
    @BindView(R2.id.chatBottonView)
    ChatBottomView chatBottomView;
    @BindView(R2.id.chat_swipe)
    SwipeRefreshLayout chat_swipe;
    @BindView(R2.id.chat_recy)
    RecyclerView chat_recy;
    @BindView(R2.id.view_talk)
    LinearLayout viewTalk;
    @BindView(R2.id.mic_image)
    ImageView micImage;
    @Inject
    ChatPresenter presenter;
    @Inject
    Picasso picasso;
    @Inject
    DataCache dataCache;
    @Inject
    GreenDaoManager greenDaoManager;
    @BindView(R2.id.recording_hint)
    TextView recordingHint;
    private AnimationDrawable animationDrawable;
    /**
     * Backing list shared by reference with the adapter; every insert, replace or clear below is
     * followed by an adapter notify call so the RecyclerView stays in step with it.
     */
    private List<ChatMessage> messages;
    private ChatAdapter adapter;
    /**
     * Audio URLs taken from the ChatUnplay rows in onCreate and handed to the adapter at
     * construction, so it must be filled before recyInit runs.
     */
    private List<String> chatContents = new ArrayList<>();
    private List<ChatUnplay> chatUnplays;
    private ChatMessageDao chatMessageDao;
    private int page_num = 12;
    private WrapContentLinearLayoutManager linearLayoutManager = null;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        chatUnplays = greenDaoManager.getSession().getChatUnplayDao().loadAll();
        for (ChatUnplay chat : chatUnplays) {
            chatContents.add(chat.getAudio_url());
        }
        // recyInit creates the messages list, so it has to come before messageInit, which reads
        // that list.
        recyInit();
        // The cast requires the mic image background to be an AnimationDrawable, or a
        // ClassCastException is thrown; it is set to loop so it keeps running while recording.
        animationDrawable = (AnimationDrawable) micImage.getBackground();
        animationDrawable.setOneShot(false);
        chatMessageDao = greenDaoManager.getSession().getChatMessageDao();
        // When groupId is missing or empty, the device already held in dataCache is kept, and
        // messageInit reads its group id from there.
        String groupId = getIntent().getStringExtra("groupId");
        if (!TextUtils.isEmpty(groupId)) {
            DeviceInfo chatDeviceInfo = greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().where(DeviceInfoDao.Properties.Groupid.eq(groupId)).unique();
            dataCache.setDevice(chatDeviceInfo);
        }
        chatBottomViewInit();
        setChat_swipe();
        messageInit();
        // Registered here and unregistered in onDestroy; pushed messages arrive in onMainEventBus
        // while registered.
        EventBus.getDefault().register(this);
        // Storage write permission is requested on every create; if it is refused, a toast is
        // shown and the activity finishes.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (!aBoolean) {
                    ToastUtil.toastShort("请允许读写手机存储权限");
                    finish();
                }
            }
        });
    }

    /**
     * Requests the first history page only when the cached device has a group id and the network
     * is up. If the first message already has a server id, it passes the last message with mode 0;
     * otherwise it passes null with mode 0. Called from onCreate, messages is still empty, so the
     * null branch is taken. Without a network it shows the no-network dialog instead.
     */
    private void messageInit() {
        // dataCache.getDevice() must be non-null here, or a NullPointerException is thrown.
        if (!TextUtils.isEmpty(dataCache.getDevice().getGroupid())) {
            for (ChatMessage m : messages) {
            }
            if (NetWorkUtil.isNetConnected(this)) {
                if (messages.size() > 0 && !TextUtils.isEmpty(messages.get(0).getMessage_id())) {
                    if (dataCache != null && dataCache.getUser() != null) {
                        presenter.getChatHistory(messages.get(messages.size() - 1), 0);
                    }
                } else {
                    if (dataCache != null && dataCache.getUser() != null) {
                        presenter.getChatHistory(null, 0);
                    }
                }
                // Clears the launcher badge once history has been requested.
                BadgeCountUtils.removeBadge(this);
            } else {
                showNotNetWork();
            }
        }
    }

    private void recyInit() {
        messages = new ArrayList<>();
        messages.clear();
        adapter = new ChatAdapter(context, this, picasso, messages, chatContents, dataCache, greenDaoManager);
        // A resend reuses the message's original timestamp_d, so sendMessageSuccess and
        // sendMessageFail can find the same row again.
        adapter.setResendCallback(new ResendCallBack() {
            @Override
            public void send(ChatMessage message) {
                // 1 = text, 2 = picture, 3 = sound
                switch (message.getType()) {
                    case 1:
                        presenter.sendTextMessage(message.getContent(), message.getTimestamp_d());
                        break;
                    case 2:
                        presenter.sendPicMessage(message.getContent(), message.getTimestamp_d());
                        break;
                    case 3:
                        presenter.sendSoundMessage(message.getContent(), message.getDuration(), message.getTimestamp_d());
                        break;
                }
            }
        });
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        chat_recy.setLayoutManager(linearLayoutManager);
        chat_recy.setAdapter(adapter);
        // The list height is set to the reported height when the keyboard shows or hides, and the
        // list scrolls to its end so the newest message stays in view.
        KeyBoradShowListener.setListener(this, new KeyBoradShowListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                if (chat_recy != null) {
                    ViewGroup.LayoutParams layoutParams = chat_recy.getLayoutParams();
                    layoutParams.height = height;
                    chat_recy.setLayoutParams(layoutParams);
                }
                // Scrolling is skipped when there are no messages, since there is no position to
                // reach.
                if (linearLayoutManager != null && messages != null && !messages.isEmpty()) {
                    linearLayoutManager.scrollToPositionWithOffset(linearLayoutManager.findLastCompletelyVisibleItemPosition(), messages.size());
                    chat_recy.smoothScrollToPosition(messages.size());
                }
            }

            @Override
            public void keyBoardHide(int height) {
                if (chat_recy != null) {
                    ViewGroup.LayoutParams layoutParams = chat_recy.getLayoutParams();
                    layoutParams.height = height;
                    chat_recy.setLayoutParams(layoutParams);
                    linearLayoutManager.scrollToPosition(messages.size());
                    chat_recy.scrollToPosition(messages.size());
                }
            }
        });
    }

    /**
     * Pull-to-refresh loads older history. If any message has a server id, it asks for history
     * before messages.get(0) with mode 1 and leaves the spinner running until getHistorySuccess or
     * getHistoryError stops it. The message passed is always the first one, whichever index had
     * the id.
     */
    private void setChat_swipe() {
        chat_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (messages.size() > 0) {
                    for (int i = messages.size() - 1; i >= 0; i--) {
                        if (!TextUtils.isEmpty(messages.get(i).getMessage_id())) {
                            presenter.getChatHistory(messages.get(0), 1);
                            return;
                        }
                    }
                    // No message has a server id yet, so there is nothing to page back from and
                    // the spinner is stopped here.
                    chat_swipe.setRefreshing(false);
                } else {
                    chat_swipe.setRefreshing(false);
                }

            }
        });
    }

    @Override
    public void daggerInit() {
        // Builds the chat component from the app component and a ChatModule bound to this
        // activity, which fills presenter, picasso, dataCache and greenDaoManager; onCreate uses
        // greenDaoManager and dataCache right after super.onCreate, so injection must be done by
        // then.
        DaggerChatComponent.builder().appComponent(MyApplication.getAppComponent()).chatModule(new ChatModule(this, this)).build().inject(this);
    }

    @Override
    public void titleInit() {
        titlebarView.setTitle(R.string.chat);
        titlebarView.setBtnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back2Main();
            }
        });
        titlebarView.setRightBtnImage(R.drawable.icon_delete);
        titlebarView.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty list only a toast is shown, and the delete confirmation is
                // skipped.
                if (messages.size() == 0) {
                    Toast.makeText(context, "没有聊天记录", Toast.LENGTH_SHORT).show();
                } else {
                    showDeleteDialog();
                }
            }
        });
        if (isOpenAd()) {
            titlebarView.setYdIcon();
        }
    }

    private void showDeleteDialog() {
        DialogUtils.showNormalDialog(context, "删除", "是否删除所有聊天记录", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                // The presenter receives the live list; its deleteMessage callback on this View
                // clears the list locally afterwards.
                presenter.deleteMessage(messages);
            }
        }, null);
    }

    private void chatBottomViewInit() {
        chatBottomView.setActivity(this);
        // Text and finished recordings go through sendMessage; the touch callbacks only switch the
        // recording overlay and its hint text and background.
        chatBottomView.setCallBack(new ChatBottomView.ChatViewCallBack() {
            @Override
            public void onSendText(String txt) {
                sendMessage(1, txt, 0);
            }

            @SuppressLint("CheckResult")
            @Override
            public void onSelectPic() {
                // Picking needs both storage and camera; the combined request emits true only if
                // both are granted, otherwise nothing happens. The chosen photo comes back through
                // onActivityResult.
                RxPermissions rxPermissions = new RxPermissions(activity);
                rxPermissions
                        .request(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    PhotoPicker.builder()
                                            .setPhotoCount(1)
                                            .setShowCamera(true)
                                            .setPreviewEnabled(true)
                                            .start(ChatActivity.this);
                                }
                            }
                        });
            }

            @Override
            public void onInputSoundMoveToCancle() {
                recordingHint.setText(getString(R.string.release_to_cancel));
                recordingHint.setBackgroundResource(R.drawable.recording_text_hint_bg);
                viewTalk.setVisibility(View.VISIBLE);
            }

            @Override
            public void onInputSoundTounch() {
                // Any audio that is playing is released before recording starts.
                if (MediaManager.getInstance().isPlayNow()) {
                    MediaManager.getInstance().release();
                }
                animationDrawable.start();
                viewTalk.setVisibility(View.VISIBLE);
                recordingHint.setText(getString(R.string.move_up_to_cancel));
                recordingHint.setBackgroundColor(Color.TRANSPARENT);
            }

            @Override
            public void onInputSoundUp() {
                // The animation is stopped only if it is running; the overlay is hidden either
                // way.
                if (animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                viewTalk.setVisibility(View.GONE);
            }

            @Override
            public void onInputSoundMoveToGone() {
                recordingHint.setText(getString(R.string.move_up_to_cancel));
                recordingHint.setBackgroundColor(Color.TRANSPARENT);
                viewTalk.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSendRecord(String audioFilePath, float audioLength) {
                sendMessage(3, audioFilePath, audioLength);
            }
        });
    }

    /**
     * Builds a local message with the current time as timestamp_d in milliseconds and timestamp in
     * seconds; for example, 1500000000000.0 ms gives 1500000000.0 s. timestamp_d is the key the
     * presenter callbacks use to find this row again. Type 1 is text, 2 is picture and 3 is sound;
     * other types are added to the list but sent nowhere.
     */
    private void sendMessage(int messageType, String messageContent, float duration) {
        double timeStamp_d = System.currentTimeMillis();
        LogUtil.i("aaa", "send:" + timeStamp_d);
        double timeStamp = timeStamp_d / 1000;
        final ChatMessage message = new ChatMessage();
        // dataCache.getUser() must be non-null here, or a NullPointerException is thrown.
        message.setSenderID(dataCache.getUser().getOpenid());
        message.setType(messageType);
        message.setContent(messageContent);
        message.setDuration(duration);
        message.setTimestamp(timeStamp);
        message.setTimestamp_d(timeStamp_d);
        // 1 = sending
        message.setSendState(1);
        // The list and adapter are changed on the UI thread whatever thread calls this. The
        // inserted index is the new last one: with 5 rows after the add, index 4 is announced.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                viewTalk.setVisibility(View.GONE);
                messages.add(messages.size(), message);
                adapter.notifyItemRangeInserted(messages.size() - 1, 1);
                chat_recy.smoothScrollToPosition(messages.size());
            }
        });
        switch (messageType) {
            case 1:
                presenter.sendTextMessage(messageContent, timeStamp_d);
                break;
            case 2:
                presenter.sendPicMessage(messageContent, timeStamp_d);
                break;
            case 3:
                presenter.sendSoundMessage(messageContent, duration, timeStamp_d);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        // photo picker and photo preview results
        switch (requestCode) {
            case PhotoPicker.REQUEST_CODE:
            case 666:
                // Each selected path is sent as its own picture message; null data or a missing
                // list sends nothing.
                List<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                if (photos != null) {
                    for (int i = 0; i < photos.size(); i++) {
                        sendMessage(2, photos.get(i), 0);
                    }
                }
                break;
        }
    }

    @Override
    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Prepends older messages at index 0 and scrolls to the row that was first before the insert.
     * For example, 12 history messages on top of 5 move the old first message to index 12. An
     * empty reply only shows the no-more-messages toast.
     */
    @Override
    public void getHistorySuccess(List<ChatMessage> historyMessages) {
        // The spinner is stopped whether or not the reply is empty.
        if (chat_swipe.isRefreshing()) {
            chat_swipe.setRefreshing(false);
        }
        if (historyMessages.size() == 0) {
            ToastUtil.toastShort(R.string.no_more_chatmessage);
        } else {
            messages.addAll(0, historyMessages);
            adapter.notifyItemRangeInserted(0, historyMessages.size());
            adapter.notifyDataSetChanged();
            if (chat_recy != null) {
                chat_recy.smoothScrollToPosition(historyMessages.size());
            }
            if (linearLayoutManager != null) {
                linearLayoutManager.scrollToPosition(historyMessages.size());
            }
            for (ChatMessage m : messages) {
            }
        }
    }

    @Override
    public void getHistoryError() {
        if (chat_swipe.isRefreshing()) {
            chat_swipe.setRefreshing(false);
        }

    }

    /**
     * Callback after the presenter has deleted the records: it shows a toast, then clears the
     * shared list and refreshes the adapter if there was anything to clear.
     */
    @Override
    public void deleteMessage() {
        ToastUtil.toastShort("清除聊天消息成功");
        if (messages.size() != 0) {
            messages.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNotNetWork() {
        com.lk.baselibrary.utils.dialog.DialogUtils.showTextDialog(this, "当前网络不可用");
    }

    /**
     * Appends the batch at the end and scrolls there. With 5 rows and 3 new ones, the inserted
     * range starts at 8 - 3 = 5 and spans 3 rows.
     */
    @Override
    public void getNewMessageSuccess(List<ChatMessage> newMessages) {
        if (newMessages.size() >= page_num) {
        }
        messages.addAll(messages.size(), newMessages);
        adapter.notifyItemRangeInserted(messages.size() - newMessages.size(), newMessages.size());
        adapter.notifyDataSetChanged();
        if (chat_recy != null) {
            chat_recy.smoothScrollToPosition(messages.size());
        }
        if (linearLayoutManager != null) {
            linearLayoutManager.scrollToPosition(messages.size());
        }
        for (ChatMessage m : messages) {
        }
    }

    /**
     * Replaces the first row whose timestamp_d exactly equals the one sent with the presenter's
     * message. Matching is exact double equality, so the value must reach the presenter unchanged,
     * as sendMessage and the resend callback pass it. If no row matches, nothing changes.
     */
    @Override
    public void sendMessageSuccess(ChatMessage sendedMessage, double timestamp_d) {
        for (int i = 0; i < messages.size(); i++) {
            ChatMessage chatMessage = messages.get(i);
            if (chatMessage.getTimestamp_d() == timestamp_d) {
                messages.set(i, sendedMessage);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Marks the matching row as failed in place. It keeps the local object, whose content,
     * duration and timestamp_d the resend callback reads.
     */
    @Override
    public void sendMessageFail(double timestamp_d) {
        for (int i = 0; i < messages.size(); i++) {
            ChatMessage chatMessage = messages.get(i);
            if (chatMessage.getTimestamp_d() == timestamp_d) {
                // 2 = send failed
                chatMessage.setSendState(2);
                messages.set(i, chatMessage);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the bottom bar, empties the list and unregisters from EventBus, matching the
        // register in onCreate.
        super.onDestroy();
        chatBottomView.onDestroy();
        messages.clear();
        EventBus.getDefault().unregister(this);
    }

    /**
     * On every pause, removes this activity from AppManager and logs each message's content. When
     * the first message has a server id, it requests history from the last message with mode 0,
     * the same call messageInit makes. Audio playback is then released.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AppManager.removeActivity(this);
        for (ChatMessage m : messages) {
            LogUtil.d("ChatActivityNEW", m.getContent());
        }
        if (messages.size() > 0 && !TextUtils.isEmpty(messages.get(0).getMessage_id())) {
            presenter.getChatHistory(messages.get(messages.size() - 1), 0);
        }
        MediaManager.getInstance().release();
    }

    /**
     * EventBus delivers any ChatMessage posted to the default bus here on the main thread while
     * registered; each one is appended and the list scrolled to its end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ChatMessage newPushComeMessage) {
        messages.add(messages.size(), newPushComeMessage);
        adapter.notifyItemRangeInserted(messages.size() - 1, 1);
        linearLayoutManager.scrollToPosition(messages.size());
        chat_recy.smoothScrollToPosition(messages.size());
        for (ChatMessage m : messages) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the host main activity instead of the default back handling, and the
        // event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back2Main();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Builds an explicit intent for the host package plus .activities.main.MainActivity, starts it
     * and finishes this screen. For example, package a.b gives a.b.activities.main.MainActivity.
     */
    private void back2Main() {
        Intent intent = new Intent();
        intent.setClassName(ApkUtils.getAppInfo(this).getPkName(), ApkUtils.getAppInfo(this).getPkName() + ".activities.main.MainActivity");
        intent.addCategory("android.intent.category.DEFAULT");
        startActivityNormal(intent);
        finish();
    }
}
