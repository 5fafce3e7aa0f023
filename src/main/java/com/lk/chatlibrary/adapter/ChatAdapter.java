/*
 * Shows a list of chat messages in a RecyclerView, giving each row one of six layouts chosen by
 * who sent the message and what kind it is. getItemViewType compares the sender with the cached
 * user's openid and maps the message type to an ITEM_TYPE ordinal. onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder hands the whole list and the position to that
 * holder. The message list is held by reference, so changes the caller makes show up only after
 * the usual notify calls.
 */
package com.lk.chatlibrary.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.chatlibrary.R;
import com.lk.chatlibrary.base.BaseSelfViewholder;
import com.lk.chatlibrary.base.BaseViewholder;
import com.lk.chatlibrary.viewholder.PeerAudioViewholder;
import com.lk.chatlibrary.viewholder.PeerImageViewholder;
import com.lk.chatlibrary.viewholder.PeerTextViewholder;
import com.lk.chatlibrary.viewholder.SelfAudioViewholder;
import com.lk.chatlibrary.viewholder.SelfImageViewholder;
import com.lk.chatlibrary.viewholder.SelfTextViewholder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<BaseViewholder>{
    private LayoutInflater layoutInflater;
    private List<ChatMessage> messages;
    private Picasso picasso;
    private DataCache dataCache;
    private Context context;
    private Activity activity;
    private UserInfo userInfo;
    private ResendCallBack callBack;
    /**
     * Passed only to the peer audio holder; the constructor logs its size, so it must not be null.
     */
    private List<String> chatUnplays;
    /**
     * Only the ordinals are used, as view type ints, both where they are returned and where they
     * are matched, so reordering the constants keeps the two sides in step.
     */
    private enum  ITEM_TYPE{
        PEER_TEXT,
        SELF_TEXT,
        PEER_IMAGE,
        SELF_IMAGE,
        PEER_AUDIO,
        SELF_AUDIO
    }
    private GreenDaoManager greenDaoManager;

    public ChatAdapter(Context context, Activity activity, Picasso picasso,
                       List<ChatMessage> messages, List<String> chatUnplays, DataCache dataCache, GreenDaoManager greenDaoManager) {
        layoutInflater = LayoutInflater.from(context);
        this.activity = activity;
        this.picasso = picasso;
        this.context = context;
        this.messages = messages;
        this.chatUnplays = chatUnplays;
        this.dataCache = dataCache;
        this.greenDaoManager = greenDaoManager;
        // The user is read once here, so getItemViewType keeps comparing against this object even
        // if DataCache later returns a different one.
        userInfo = dataCache.getUser();
        LogUtil.i("chatUnplays", "ChatAdapter -- chatUnplays长度" + chatUnplays.size());
    }

    @Override
    public BaseViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Would stay null only for a view type outside the six ordinals, and getItemViewType
        // returns nothing else, so each call matches one branch.
        BaseViewholder viewholder = null;
        if (viewType == ITEM_TYPE.PEER_TEXT.ordinal()) {
            View inflate = layoutInflater.inflate(R.layout.item_chat_message_peer_text, parent, false);
            viewholder = new PeerTextViewholder(context, activity, inflate,picasso, dataCache, greenDaoManager);
        }else if (viewType == ITEM_TYPE.SELF_TEXT.ordinal()){
            View inflate = layoutInflater.inflate(R.layout.item_chat_message_self_text, parent, false);
            viewholder = new SelfTextViewholder(context, activity, inflate,picasso, dataCache, greenDaoManager);
        }else if (viewType == ITEM_TYPE.PEER_IMAGE.ordinal()){
            View inflate = layoutInflater.inflate(R.layout.item_chat_message_peer_image, parent, false);
            viewholder = new PeerImageViewholder(context, activity, inflate,picasso, dataCache, greenDaoManager);
        }else if (viewType == ITEM_TYPE.SELF_IMAGE.ordinal()){
            View inflate = layoutInflater.inflate(R.layout.item_chat_message_self_image, parent, false);
            viewholder = new SelfImageViewholder(context, activity, inflate,picasso, dataCache, greenDaoManager);
        }else if (viewType == ITEM_TYPE.PEER_AUDIO.ordinal()){
            View inflate = layoutInflater.inflate(R.layout.item_chat_message_peer_audio, parent, false);
            viewholder = new PeerAudioViewholder(context, activity, inflate, chatUnplays, picasso, dataCache, greenDaoManager);
        }else if (viewType == ITEM_TYPE.SELF_AUDIO.ordinal()){
            View inflate = layoutInflater.inflate(R.layout.item_chat_message_self_audio, parent, false);
            viewholder = new SelfAudioViewholder(context, activity, inflate,picasso, dataCache, greenDaoManager);
        }
        return viewholder;
    }

    /**
     * Takes effect for own-message rows on their next bind, since onBindViewHolder passes the
     * current callback each time.
     */
    public void setResendCallback(ResendCallBack callback){
        this.callBack = callback;
    }
    @Override
    public void onBindViewHolder(BaseViewholder holder, int position) {
        holder.setData(messages, position);
        // Only own-message holders can resend, so only they receive the callback; it is set after
        // setData, but the click listener reads it at click time, so the order does not matter.
        if (holder instanceof BaseSelfViewholder){
            ((BaseSelfViewholder) holder).setCallBack(callBack);
        }
    }

    @Override
    public int getItemCount() {
        return  messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 maps to text, 2 to image and 3 to audio; a peer's 10005 is also shown as text.
        int type = messages.get(position).getType();
        if (messages.get(position).getSenderID().equals(userInfo.getOpenid())){
            switch (type){
                case 1:
                    return ITEM_TYPE.SELF_TEXT.ordinal();
                case 2:
                    return ITEM_TYPE.SELF_IMAGE.ordinal();
                case 3:
                    return ITEM_TYPE.SELF_AUDIO.ordinal();
            }
        }else{
            switch (type){
                case 1:
                case 10005:
                    return ITEM_TYPE.PEER_TEXT.ordinal();
                case 2:
                    return ITEM_TYPE.PEER_IMAGE.ordinal();
                case 3:
                    return ITEM_TYPE.PEER_AUDIO.ordinal();
            }
        }
        // Any other type, including a self message with 10005, falls back to 0, the PEER_TEXT
        // ordinal, so it is drawn as a peer text row.
        return 0;
    }
}
