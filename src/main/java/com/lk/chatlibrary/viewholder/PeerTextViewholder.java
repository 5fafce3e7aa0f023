/*
 * Binds a text row in the chat list by message type: type 1 shows the content and opens
 * DetailTextActivity on long press, any other type shows an online or offline string from
 * resources.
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
import com.lk.chatlibrary.R;
import com.lk.chatlibrary.R2;
import com.lk.chatlibrary.activities.detail.DetailTextActivity;
import com.lk.chatlibrary.base.BaseViewholder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PeerTextViewholder extends BaseViewholder {

    @BindView(R2.id.text_content)
    TextView text_content;

    public PeerTextViewholder(Context context, Activity activity, View itemView, Picasso picasso,DataCache cache, GreenDaoManager greenDaoManager) {
        super(context, activity, itemView, picasso, cache,greenDaoManager);
    }

    @Override
    public void setData(List<ChatMessage> data, int pos) {
        // Only position 0 shows the top line; every other row hides it.
        if (pos == 0) {
            setTvLineVisible(true);
        } else {
            setTvLineVisible(false);
        }
        setTime(data, pos);
        final ChatMessage message = data.get(pos);
        setSender(message);

        String t = message.getContent();
        if (message.getType() == 1) {
            text_content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false below leaves the long press marked as not handled by this
                    // listener.
                    DetailTextActivity.newIntent(context, activity, message.getContent());

                    return false;
                }
            });
        } else {
          // Cleared because setData can run again on this holder for a non-type-1 message, which
          // would otherwise keep the long press from an earlier message.
          text_content.setOnLongClickListener(null);
          // getOnline() of 0 selects the offline string; any other value selects online.
          if (message.getOnline() == 0){
              t = context.getString(R.string.offline);
          }else {
              t = context.getString(R.string.online);
          }
        }
        text_content.setText(t);
    }

}
