/*
 * Binds one outgoing voice message into a chat row and plays it on tap. setData first applies the
 * shared row setup from the base holder (divider line, time, sender, resend state), then sizes the
 * bubble by duration and labels it in seconds. A tap looks up the LocalMessage row by message id
 * and plays that stored file if it still exists; otherwise it plays the message content through
 * MediaManager. The isPlayIng flag is raised after content playback and can be read or reset by
 * whoever holds this holder.
 */
package com.lk.chatlibrary.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.LocalMessage;
import com.lk.baselibrary.dao.gen.LocalMessageDao;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.chatlibrary.R;
import com.lk.chatlibrary.R2;
import com.lk.chatlibrary.base.BaseSelfViewholder;
import com.lk.chatlibrary.managers.MediaManager;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class SelfAudioViewholder extends BaseSelfViewholder {

    @BindView(R2.id.text_content)
    TextView text_content;
    @BindView(R2.id.ic_voice)
    ImageView Anim_voice;
    @BindView(R2.id.voice_lin)
    LinearLayout lin;

    /**
     * Taken from the greenDAO session once per holder and reused for every tap lookup.
     */
    private LocalMessageDao localMessageDao;


    /**
     * Set true only on the tap paths that play the content; only setPlayIng sets it back to false.
     */
    private boolean isPlayIng = false;

    public SelfAudioViewholder(Context context, Activity activity, View itemview, Picasso picasso,
                               DataCache dataCache, GreenDaoManager greenDaoManager) {
        super(context, activity, itemview, picasso, dataCache, greenDaoManager);
        localMessageDao = greenDaoManager.getSession().getLocalMessageDao();
    }

    @Override
    public void setData(List<ChatMessage> dataList, int pos) {
        // Only the first row in the list shows the divider line.
        if (pos == 0) {
            setTvLineVisible(true);
        } else
            setTvLineVisible(false);
        setTime(dataList, pos);
        final ChatMessage message = dataList.get(pos);
        setSender(message);
        setStateResend(message);
        // Width grows linearly with duration from a base of six units, each unit a sixtieth of the
        // screen width. On a 1080-pixel screen, a 4-second clip gives 1080 / 60 * 10 = 180 pixels.
        text_content.setWidth((int) (MyApplication.getScreenWidth() / 60 * (6.0F + message.getDuration())));
        // The fractional part of the duration is dropped, so 4.9 seconds reads as 4.
        text_content.setText(context.getString(R.string.audio_sec, (int) message.getDuration()));

        // A new listener is installed on each bind, so a recycled row plays the message it now
        // shows.
        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (message.getMessage_id() != null) {
                    LocalMessage m = localMessageDao.queryBuilder()
                            .where(LocalMessageDao.Properties.Message_id.eq(message.getMessage_id())).unique();
                    // Falls back to the content when there is no stored row, no path, or the path
                    // no longer points at a file.
                    if (m == null || m.getFile_path() == null || !new File(m.getFile_path()).exists()) {
                        MediaManager.getInstance().playSound(context, message.getContent(), true, Anim_voice);
                    } else {
                        // a locally stored file is played without marking the holder as playing
                        MediaManager.getInstance().playSound(context, m.getFile_path(), true, Anim_voice);
                        return;
                    }
                } else {
                    MediaManager.getInstance().playSound(context, message.getContent(), true, Anim_voice);
                }
                isPlayIng = true;
            }
        });
    }

    public boolean isPlayIng() {
        return isPlayIng;
    }

    public void setPlayIng(boolean playIng) {
        isPlayIng = playIng;
    }
}
