/*
 * Shared base for every chat row holder: it binds the avatar, name, time and divider views, and
 * fills them from a ChatMessage and the local database. The constructor takes the current user
 * from DataCache and the device and group-contact DAOs from the greenDAO session, then binds the
 * annotated views. Subclasses implement setData and call setSender, setTime and setTvLineVisible
 * from it. setSender also tells them whether the message is the user's own.
 */
package com.lk.chatlibrary.base;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.ChatGroupContactInfo;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.ChatGroupContactInfoDao;
import com.lk.baselibrary.dao.gen.DeviceInfoDao;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.chatlibrary.R;
import com.lk.chatlibrary.utils.ChatTimeUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public abstract class BaseViewholder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_avatar)
    public ImageView img_avatar;
    @BindView(R.id.text_name)
    public TextView text_name;
    @BindView(R.id.chat_time)
    public TextView text_time;
    @BindView(R.id.first_item_line)
    public TextView tvLine;

    protected Context context;
    protected Activity activity;
    protected Picasso picasso;
    protected UserInfo userInfo;
    protected DeviceInfoDao deviceInfoDao;
    protected ChatGroupContactInfoDao chatGroupContactInfoDao;

    /**
     * The view fields are null until ButterKnife.bind at the end, so nothing before that call may
     * touch them.
     */
    public BaseViewholder(Context context, Activity activity, View parent, Picasso picasso, DataCache dataCache, GreenDaoManager greenDaoManager) {
        super(parent);
        this.picasso = picasso;
        this.context = context;
        this.activity = activity;
        userInfo = dataCache.getUser();
        this.deviceInfoDao = greenDaoManager.getSession().getDeviceInfoDao();
        this.chatGroupContactInfoDao = greenDaoManager.getSession().getChatGroupContactInfoDao();
        ButterKnife.bind(this, parent);
    }

    /**
     * Name and avatar come from the user for own messages, from a device record looked up by IMEI
     * when the sender type is "2", and from a group contact looked up by openid otherwise; the
     * name stays null when no record exists.
     */
    protected boolean setSender(ChatMessage message){
        String name = null;
        String avatar_uri = null;
        String sex = "";
        boolean isOrigin = message.getSenderID().equals(userInfo.getOpenid());
        if ( isOrigin ){//自己发的
            name = userInfo.getName();
            avatar_uri = userInfo.getAvator();
            // With no avatar URI no load is started, so img_avatar keeps whatever image the view
            // already holds.
            if (avatar_uri != null){
                picasso.load(avatar_uri.replace("\\","")).placeholder(R.drawable.icon_adult_head).
                        error(R.drawable.icon_adult_head).into(img_avatar);
            }
        }else {//收到的
            if (message.getSenderType().equals("2")){//小孩端
                DeviceInfo senderDeviceInfo = deviceInfoDao.queryBuilder()
                            .where(DeviceInfoDao.Properties.Imei.eq(message.getSenderID()))
                            .build().unique();
                if (senderDeviceInfo != null) {
                    name = senderDeviceInfo.getName();
                    avatar_uri = senderDeviceInfo.getAvator();
                    sex = senderDeviceInfo.getSex();
                }
                // Without a device record, sex stays "" and the avatar stays null, so only the
                // default icon is shown. Any sex other than "boy" gets the girl icon.
                if (avatar_uri != null && sex != null){
                    picasso.load(avatar_uri.replace("\\","")).
                            placeholder(sex.equals("boy") ? R.drawable.icon_boy_head : R.drawable.icon_girl_head).
                            error(sex.equals("boy") ? R.drawable.icon_boy_head : R.drawable.icon_girl_head).into(img_avatar);
                } else {
                    // Cancelling first keeps a pending load from an earlier bind of this recycled
                    // view from replacing the default icon afterwards.
                    picasso.cancelRequest(img_avatar);
                    img_avatar.setImageResource("boy".equals(sex) ? R.drawable.icon_boy_head : R.drawable.icon_girl_head);
                }
            }else{//大人端
                ChatGroupContactInfo contactInfo = chatGroupContactInfoDao.queryBuilder().where(ChatGroupContactInfoDao.Properties.Openid.eq(message.getSenderID())).build().unique();
                if (contactInfo != null){
                    name = contactInfo.getName();
                    avatar_uri = contactInfo.getAvator();
                }
                if (avatar_uri != null){
                    picasso.load(avatar_uri.replace("\\","")).placeholder(R.drawable.icon_adult_head).
                            error(R.drawable.icon_adult_head).into(img_avatar);
                } else {
                    picasso.cancelRequest(img_avatar);
                    img_avatar.setImageResource(R.drawable.icon_adult_head);
                }
            }
        }
        text_name.setText(name);
        return isOrigin;
    }

    /**
     * Timestamps are compared in seconds, and a time label shows only when this message is more
     * than 180 seconds after the previous one. For example, 1000 followed by 1181 shows it, and
     * 1000 followed by 1180 hides it. The first row never shows one.
     */
    protected void setTime(List<ChatMessage> messages, int pos){
        if ((pos - 1) < 0){
            text_time.setVisibility(View.GONE);
        }else{
            if ( (messages.get(pos).getTimestamp() - messages.get(pos-1).getTimestamp()) > (3 * 60)){
                text_time.setVisibility(View.VISIBLE);
                // Widened to long before multiplying by 1000, so the millisecond value cannot
                // overflow int.
                text_time.setText(ChatTimeUtil.getNewChatTime((long)messages.get(pos).getTimestamp() * 1000));
            }else {
                text_time.setVisibility(View.GONE);
            }
        }
    }
    /**
     * true hides the line but keeps its space (INVISIBLE), and false removes it from the layout
     * (GONE), so neither case draws the line.
     */
    protected void setTvLineVisible(boolean visible){
        if (visible){
            tvLine.setVisibility(View.INVISIBLE);;
        }else {
            tvLine.setVisibility(View.GONE);
        }
    }
    /**
     * The adapter calls this on every bind with the full list, so an implementation can look at
     * neighbouring messages, as setTime does.
     */
    public abstract void setData(List<ChatMessage> messages, int pos);
}
