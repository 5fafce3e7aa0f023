/*
 * Binds a voice message row in the chat list: it sizes the bubble from the message duration, shows
 * or hides an unplayed marker and plays the audio on tap. The marker depends on whether the
 * message content is in chatUnplays, and a tap stores a ChatUnplay row through GreenDao when it is
 * not. Own messages prefer a locally stored file found through LocalMessageDao, falling back to
 * the content path. Playback goes through the MediaManager singleton, and isPlayIng records that a
 * tap started it.
 */
package com.lk.chatlibrary.viewholder;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.ChatUnplay;
import com.lk.baselibrary.dao.LocalMessage;
import com.lk.baselibrary.dao.gen.LocalMessageDao;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.chatlibrary.R2;
import com.lk.chatlibrary.base.BaseViewholder;
import com.lk.chatlibrary.managers.MediaManager;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PeerAudioViewholder extends BaseViewholder {

    @BindView(R2.id.text_content)
    TextView text_content;
    @BindView(R2.id.ic_voice)
    ImageView Anim_voice;
    @BindView(R2.id.voice_lin)
    LinearLayout lin;
    @BindView(R2.id.iv_chat_unplayed)
    public ImageView ivUnplayed;

    /**
     * Replaced in the constructor by the caller's list object itself, so changes the caller makes
     * to it are seen by later setData calls.
     */
    private List<String> chatUnplays = new ArrayList<>();
    /**
     * Set to true when a tap starts playback; only setPlayIng sets it back.
     */
    private boolean isPlayIng = false;
    private LocalMessageDao localMessageDao;
    GreenDaoManager mGreenDaoManager;

    public PeerAudioViewholder(Context context, Activity activity, View itemView, List<String> chatUnplays, Picasso picasso, DataCache cache, GreenDaoManager greenDaoManager) {
        super(context, activity, itemView, picasso, cache, greenDaoManager);
        this.mGreenDaoManager = greenDaoManager;
        this.chatUnplays = chatUnplays;
        localMessageDao = greenDaoManager.getSession().getLocalMessageDao();
        LogUtil.i("chatUnplays", "PeerAudioViewholder -- chatUnplays长度" + chatUnplays.size());
    }

    @Override
    public void setData(List<ChatMessage> data, int pos) {
        // Only the first row shows the top line; every other row hides it, which matters when a
        // holder is rebound to a new position.
        if (pos == 0) {
            setTvLineVisible(true);
        } else {
            setTvLineVisible(false);
        }
        setTime(data, pos);
        final ChatMessage message = data.get(pos);
        final boolean isSelf = setSender(message);

        //检测该语音是否未播放
        LogUtil.i("chatUnplays", "setData -- chatUnplays长度" + chatUnplays.size());
        // The marker is hidden when the content is found in chatUnplays and shown otherwise.
        if (chatUnplays.contains(message.getContent())) {
            ivUnplayed.setVisibility(View.GONE);
        } else {
            ivUnplayed.setVisibility(View.VISIBLE);
        }

        // Width grows linearly with duration from a base of 6 units of one seventieth of the
        // screen width: a width of 1400 and a 4-second clip give 1400 / 70 × (6 + 4) = 200 pixels.
        text_content.setWidth((int) (MyApplication.getScreenWidth() / 70 * (6.0F + message.getDuration())));
        // Cast to int, so a duration of 4.7 shows as 4".
        text_content.setText((int) message.getDuration() + "\"");

        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivUnplayed.setVisibility(View.GONE);
                String path;
                // Own messages with an id look up their local record to play the recorded file; if
                // that file is not on disk, the content path is used instead.
                if (isSelf && message.getMessage_id() != null) {
                    LocalMessage localMessage = localMessageDao.queryBuilder().where(LocalMessageDao.Properties.Message_id.eq(message.getMessage_id())).unique();
                    path = localMessage.getFile_path();
                    File file = new File(path);
                    if (!file.exists()) path = message.getContent();
                } else {
                    path = message.getContent();
                }
                LogUtil.i("aaa", "path:" + path);
                //未播放的，点击播放后，插入到已播放
                if (!chatUnplays.contains(message.getContent()))
                    mGreenDaoManager.getSession().insert(new ChatUnplay(null, message.getContent()));
                MediaManager.getInstance().playSound(context, path, isSelf, Anim_voice);
                isPlayIng = true;
            }
        });
    }

    private void initMediaPlayer(String path) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean isPlayIng() {
        return isPlayIng;
    }

    /**
     * Lets the owner clear the flag, since nothing in this class sets it back to false.
     */
    public void setPlayIng(boolean playIng) {
        isPlayIng = playIng;
    }
}
