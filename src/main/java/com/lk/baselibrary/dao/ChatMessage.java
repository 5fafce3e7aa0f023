/*
 * Chat message model used both for Gson mapping and for Android parceling. The exposed fields come
 * from JSON, with the key id landing in message_id, while chatId, groupid, timestamp_d and
 * sendState carry no @Expose and are not filled by a Gson that requires @Expose. writeToParcel and
 * the Parcel constructor must list fields in the same order, and chatId is left out of that
 * stream, so a message passed through a Parcel comes back with a null chatId.
 */
package com.lk.baselibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatMessage  implements Parcelable {
    //记录id
    private Long chatId;
    //群组id
    private String groupid;
    //消息id
    @Expose @SerializedName("id")
    private String message_id;
    //发送者sn
    @Expose
    private String senderID; // sn
    //发送者(可能为用户I_SENDER或设备号DEVICE)
    @Expose
    private String senderType;
    //消息类型 100是文本 101是语音 102是视频 103是地图 104是名片 105是家庭圈
    @Expose
    private int type;
    //文本为实际文本内容，语音和视频为资源地址（http格式），地图为本地地址
    @Expose
    private String content;//内容

    //只针对语音与视频有效，语音为毫秒 视频为秒
    @Expose
    private float duration;

    //时间戳
    @Expose
    private double timestamp;

    //是否在线 1在 2不在
    @Expose
    private int online;


    //主要做显示使用
    private double timestamp_d;

    /**
     * sendState is declared below its accessors; values 1, 2 and 3 mean sending, failed and sent,
     * and a message that never had it set reads 0, which matches none of them.
     */
    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    //发送状态,主要做显示使用 1 发送中   2 发送失败   3 发送成功
    private int sendState;

    public double getTimestamp_d() {
        return timestamp_d;
    }

    public void setTimestamp_d(double timestamp_d) {
        this.timestamp_d = timestamp_d;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public double getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(double timestamp) {
        this.timestamp = timestamp;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSenderType() {
        return senderType;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public String getSenderID() {
        return senderID;
    }

    public void setSenderID(String senderID) {
        this.senderID = senderID;
    }

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public Long getChatId() {
        return chatId;
    }

    public void setChatId(Long chatId) {
        this.chatId = chatId;
    }

    /**
     * Sets all twelve fields; chatId is a boxed Long, so null is accepted here.
     */
    public ChatMessage(Long chatId, String groupid, String message_id,String senderID, String senderType,  int type, String content, float duration, double timestamp, int online, double timestamp_d, int sendState) {
        this.chatId = chatId;
        this.groupid = groupid;
        this.message_id = message_id;
        this.senderID = senderID;
        this.senderType = senderType;
        this.type = type;
        this.content = content;
        this.duration = duration;
        this.timestamp = timestamp;
        this.online = online;
        this.timestamp_d = timestamp_d;
        this.sendState = sendState;
    }

    public ChatMessage() {
    }

    /**
     * Reads eleven values in exactly the order writeToParcel writes them; changing one method
     * without the other shifts every later field. chatId is not read and stays null.
     */
    protected ChatMessage(Parcel in) {
        groupid = in.readString();
        message_id = in.readString();
        senderID = in.readString();
        senderType = in.readString();
        type = in.readInt();
        content = in.readString();
        duration = in.readFloat();
        timestamp = in.readDouble();
        online = in.readInt();
        timestamp_d = in.readDouble();
        sendState = in.readInt();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild ChatMessage objects from a Parcel;
     * it delegates to the protected Parcel constructor.
     */
    public static final Creator<ChatMessage> CREATOR = new Creator<ChatMessage>() {
        @Override
        public ChatMessage createFromParcel(Parcel in) {
            return new ChatMessage(in);
        }

        @Override
        public ChatMessage[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new ChatMessage[size];
        }
    };

    @Override
    public int describeContents() {
        // 一般返回0即可，包含文件描述对象返回1
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null, since Parcel.writeString records a null and readString returns it,
        // so these fields need no presence flag.
        dest.writeString(groupid);
        dest.writeString(message_id);
        dest.writeString(senderID);
        dest.writeString(senderType);
        dest.writeInt(type);
        dest.writeString(content);
        // duration goes in as a float and timestamp as a double, and the reader must call
        // readFloat and readDouble at the same positions or the bytes are misread.
        dest.writeFloat(duration);
        dest.writeDouble(timestamp);
        dest.writeInt(online);
        dest.writeDouble(timestamp_d);
        dest.writeInt(sendState);
    }
    @Override
    public String toString() {
        // Includes chatId even though the parcel drops it, so a message logged after unparceling
        // shows chatId=null.
        return "ChatMessage{" +
                "chatId=" + chatId +
                ", groupid='" + groupid + '\'' +
                ", message_id='" + message_id + '\'' +
                ", senderID='" + senderID + '\'' +
                ", senderType='" + senderType + '\'' +
                ", type=" + type +
                ", content='" + content + '\'' +
                ", duration=" + duration +
                ", timestamp=" + timestamp +
                ", online=" + online +
                ", timestamp_d=" + timestamp_d +
                ", sendState=" + sendState +
                '}';
    }

}
