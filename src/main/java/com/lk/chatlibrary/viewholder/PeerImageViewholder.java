/*
 * Binds an image message row: it sets the top line and timestamp, loads the image from the message
 * content with Picasso and opens a full view on tap. The content string is both the load location
 * and the value passed to PhotoPickerActivity.
 */
package com.lk.chatlibrary.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.gen.LocalMessageDao;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.chatlibrary.R;
import com.lk.chatlibrary.R2;
import com.lk.chatlibrary.activities.photopicker.PhotoPickerActivity;
import com.lk.chatlibrary.base.BaseViewholder;
import com.lk.chatlibrary.utils.PicassoTransformation;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PeerImageViewholder extends BaseViewholder {

    @BindView(R2.id.image_content)
    ImageView image_content;

    LocalMessageDao localMessageDao;

    public PeerImageViewholder(Context context, Activity activity, View itemView, Picasso picasso, DataCache cache, GreenDaoManager greenDaoManager) {
        super(context, activity, itemView, picasso, cache, greenDaoManager);
        localMessageDao = greenDaoManager.getSession().getLocalMessageDao();
    }

    @Override
    public void setData(List<ChatMessage> data, int pos) {
        // Only position 0 shows the top line; other rows hide it, so a rebound holder does not
        // keep a stale line.
        if (pos == 0) {
            setTvLineVisible(true);
        } else {
            setTvLineVisible(false);
        }
        setTime(data, pos);
        final ChatMessage message = data.get(pos);
        setSender(message);

        // Picasso loads asynchronously into image_content, applying the transformation
        // PicassoTransformation.getChat returns and showing pic_error if the load fails.
        picasso.load(message.getContent())
                .transform(PicassoTransformation.getChat(false, context.getResources()))
                .error(R.mipmap.pic_error)
                .into(image_content);
        // The listener captures this row's message; rebinding replaces it with a listener for the
        // new message.
        image_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    PhotoPickerActivity.newIntent(context, activity, message.getContent());
            }
        });
    }
}
