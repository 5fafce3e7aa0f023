/*
 * Holds one chat group member's id, group, name, avatar, phone, type and identity, and carries it
 * three ways. Every field is marked @Expose, so Gson reads and writes all of them. Android Parcels
 * move it between components through writeToParcel and the Parcel constructor.
 * ChatGroupContactInfoDao stores it as a table row keyed by openid.
 */
package com.lk.baselibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * 聊天群组成员表
 */
public class ChatGroupContactInfo implements Parcelable {
    //成员id（openid）
    @Expose
    private String openid;
    //所属组id
    @Expose
    private String groupid;
    //名称
    @Expose
    private String name;
    //头像
    @Expose
    private String avator;
    //手机号
    @Expose
    private String phone;
    //类型
    @Expose
    private int type;
    //身份
    @Expose
    private String identity;

    public ChatGroupContactInfo() {
    }

    /**
     * ChatGroupContactInfoDao.readEntity calls this with cursor columns in exactly this parameter
     * order. Reordering the five String parameters would put columns into the wrong fields without
     * a compile error.
     */
    public ChatGroupContactInfo(String openid, String groupid, String name, String avator, String phone, int type, String identity) {
        this.openid = openid;
        this.groupid = groupid;
        this.name = name;
        this.avator = avator;
        this.phone = phone;
        this.type = type;
        this.identity = identity;
    }

    /**
     * Read order must mirror writeToParcel exactly.
     */
    protected ChatGroupContactInfo(Parcel in) {
        openid = in.readString();
        groupid = in.readString();
        name = in.readString();
        avator = in.readString();
        phone = in.readString();
        type = in.readInt();
        identity = in.readString();
    }

    /**
     * Parcel uses this to rebuild members, and newArray gives a typed array of the requested size
     * with every slot null.
     */
    public static final Creator<ChatGroupContactInfo> CREATOR = new Creator<ChatGroupContactInfo>() {
        @Override
        public ChatGroupContactInfo createFromParcel(Parcel in) {
            return new ChatGroupContactInfo(in);
        }

        @Override
        public ChatGroupContactInfo[] newArray(int size) {
            return new ChatGroupContactInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven values go out: six strings, with the int type in sixth place, and the protected
        // constructor reads them back one for one.
        dest.writeString(openid);
        dest.writeString(groupid);
        dest.writeString(name);
        dest.writeString(avator);
        dest.writeString(phone);
        dest.writeInt(type);
        dest.writeString(identity);
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order and quotes the strings, so a null field appears
        // as 'null' inside quotes.
        return "ChatGroupContactInfo{" +
                "openid='" + openid + '\'' +
                ", groupid='" + groupid + '\'' +
                ", name='" + name + '\'' +
                ", avator='" + avator + '\'' +
                ", phone='" + phone + '\'' +
                ", type=" + type +
                ", identity='" + identity + '\'' +
                '}';
    }
}
