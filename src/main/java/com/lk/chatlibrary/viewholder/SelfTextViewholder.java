/*
 * Binds one outgoing text message into a chat row. The base holder sets the divider line, time,
 * resend state and sender, the bubble shows the content, and a long press opens DetailTextActivity
 * with the full text.
 */
package com.lk.chatlibrary.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.chatlibrary.R2;
import com.lk.chatlibrary.activities.detail.DetailTextActivity;
import com.lk.chatlibrary.base.BaseSelfViewholder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SelfTextViewholder extends BaseSelfViewholder {

    @BindView(R2.id.text_content)
    TextView text_content;

    public SelfTextViewholder(Context context, Activity activity, View itemview, Picasso picasso, DataCache dataCache,
                              GreenDaoManager greenDaoManager) {
        super(context, activity, itemview, picasso, dataCache, greenDaoManager);
    }

    @Override
    public void setData(List<ChatMessage> dataList, int pos) {
        // Only the row at position 0 shows the divider line.
        if (pos == 0) {
            setTvLineVisible(true);
        } else
            setTvLineVisible(false);
        setTime(dataList, pos);
        final ChatMessage message = dataList.get(pos);

        setStateResend(message);
        setSender(message);

        text_content.setText(message.getContent());
        // The listener captures this bind's message, so a recycled row opens the text it currently
        // shows.
        text_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DetailTextActivity.newIntent(context,activity,message.getContent());
                // Returning false leaves the long press unconsumed, so other long-click handling
                // on the view can still run.
                return false;
            }
        });
    }
}
