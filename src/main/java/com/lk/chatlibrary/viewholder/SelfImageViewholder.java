/*
 * Binds one outgoing image message into a chat row. After the shared base setup, the message id
 * decides where the picture comes from. With no id, the content is treated as a local file path.
 * With an id, the stored LocalMessage row supplies a file path, and getImgFrmNet loads the content
 * directly when no row is found. Each path loads through Picasso with the chat-bubble
 * transformation and an error placeholder, and sets a click listener that opens
 * PhotoPickerActivity on the same source. The ImageView tag records the last loaded file path so
 * that a rebind with the same path can skip reloading.
 */
package com.lk.chatlibrary.viewholder;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.LocalMessage;
import com.lk.baselibrary.dao.gen.LocalMessageDao;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.chatlibrary.R;
import com.lk.chatlibrary.R2;
import com.lk.chatlibrary.activities.photopicker.PhotoPickerActivity;
import com.lk.chatlibrary.base.BaseSelfViewholder;
import com.lk.chatlibrary.utils.PicassoTransformation;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class SelfImageViewholder extends BaseSelfViewholder {


    @BindView(R2.id.image_content)
    ImageView image_content;

    /**
     * Reused for the LocalMessage lookup on every bind that has a message id.
     */
    LocalMessageDao localMessageDao;

    public SelfImageViewholder(Context context, Activity activity, View itemView, Picasso picasso, DataCache dataCache,
                               GreenDaoManager manager) {
        super(context, activity, itemView, picasso, dataCache, manager);
        localMessageDao = manager.getSession().getLocalMessageDao();
    }

    @Override
    public void setData(List<ChatMessage> dataList, int pos) {
        if (pos == 0) {
            setTvLineVisible(true);
        } else
            setTvLineVisible(false);
        setTime(dataList, pos);
        final ChatMessage message = dataList.get(pos);
        setStateResend(message);
        setSender(message);


        // A message without an id is handled as one whose content is a path on this device.
        if (message.getMessage_id() == null) {
            final Uri uri = Uri.fromFile(new File(message.getContent()));
            if (uri != null) {
                // The tag is written so that a later bind of a stored file can compare against it,
                // but this branch itself reloads on every bind.
                image_content.setTag(message.getContent());
                picasso.load(uri).transform(PicassoTransformation.getChat(true, context.getResources())).error(R.mipmap.pic_error).into(image_content);
                image_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhotoPickerActivity.newIntent(context, activity, uri);
                    }
                });
            }
        } else {
            // unique() yields null when no row matches the id, which sends the bind to the
            // content-loading fallback.
            LocalMessage local = localMessageDao.queryBuilder().
                    where(LocalMessageDao.Properties.Message_id.eq(message.getMessage_id())).unique();
            if (local != null) {
                final Uri uri = Uri.fromFile(new File(local.getFile_path()));
                if (uri == null) {
                    getImgFrmNet(message);
                } else {
                    image_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoPickerActivity.newIntent(context, activity, uri);
                        }
                    });
                    // Reloading is skipped when the view already shows this path, so rebinding the
                    // same row does not restart the Picasso load.
                    if (image_content.getTag() == null || !image_content.getTag().equals(local.getFile_path())) {
                        image_content.setTag(local.getFile_path());
                        picasso.load(uri).transform(PicassoTransformation.getChat(true, context.getResources())).error(R.mipmap.pic_error).into(image_content);
                    }
                }
            } else {
                getImgFrmNet(message);
            }
        }
    }


    /**
     * Loads the content through Picasso and opens the viewer with the content string instead of a
     * file Uri. The tag is cleared.
     */
    private void getImgFrmNet(final ChatMessage message) {
        // Clearing the tag makes any later bind of a stored file mismatch the tag and load again,
        // instead of keeping this picture.
        image_content.setTag(null);
        picasso.load(message.getContent()).transform(PicassoTransformation.getChat(true, context.getResources()))
                .error(R.mipmap.pic_error).into(image_content);

        image_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoPickerActivity.newIntent(context, activity, message.getContent());
            }
        });
    }
}
