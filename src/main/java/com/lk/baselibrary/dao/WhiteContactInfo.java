/*
 * Whitelist contact entry for a device, mapped by Gson and passed between Android components as a
 * Parcelable. long_id and imei carry no @Expose, so they are set locally, while the other fields
 * come from JSON. writeToParcel and the Parcel constructor move all eleven fields in one shared
 * order, and the two must stay in step.
 */
package com.lk.baselibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * 白名单
 */
public class WhiteContactInfo implements Parcelable {

    //自增id
    private long long_id;
    //设备imei
    private String imei;
    //用户id（openid）
    @Expose
    private String id;
    //名称
    @Expose
    private String name;
    //手机号
    @Expose
    private String phone;
    //类型：0亲属  1非亲属
    @Expose
    private int type;
    //头像
    @Expose
    private String avator;
    //亲属类型
    @Expose
    private String relationship_image_id;
    //识别方式：voicePrint(声纹),face(人脸)
    @Expose
    private String identity;
    //账号id	openid
    @Expose
    private String openid;
    //最后修改时间戳
    @Expose
    private double time;

    /**
     * Reads in the exact order writeToParcel writes: a long, four strings, an int, four strings,
     * then a double; reading one type out of place corrupts every later field.
     */
    protected WhiteContactInfo(Parcel in) {
        long_id = in.readLong();
        imei = in.readString();
        id = in.readString();
        name = in.readString();
        phone = in.readString();
        type = in.readInt();
        avator = in.readString();
        relationship_image_id = in.readString();
        identity = in.readString();
        openid = in.readString();
        time = in.readDouble();
    }

    /**
     * Sets all eleven fields in declaration order; type is meant to be 0 for a relative and 1
     * otherwise, but no check is made.
     */
    public WhiteContactInfo(long long_id, String imei, String id, String name, String phone, int type, String avator, String relationship_image_id, String identity, String openid, double time) {
        this.long_id = long_id;
        this.imei = imei;
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.type = type;
        this.avator = avator;
        this.relationship_image_id = relationship_image_id;
        this.identity = identity;
        this.openid = openid;
        this.time = time;
    }

    /**
     * No-argument form leaves long_id and type at 0 and time at 0.0, so an unset contact reads as
     * type 0, the relative case.
     */
    public WhiteContactInfo() {
    }

    /**
     * Static CREATOR lets Android rebuild instances from a Parcel through the protected
     * constructor.
     */
    public static final Creator<WhiteContactInfo> CREATOR = new Creator<WhiteContactInfo>() {
        @Override
        public WhiteContactInfo createFromParcel(Parcel in) {
            return new WhiteContactInfo(in);
        }

        @Override
        public WhiteContactInfo[] newArray(int size) {
            return new WhiteContactInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // long_id is a primitive long and cannot be null, so it is written directly with no
        // presence flag.
        dest.writeLong(long_id);
        dest.writeString(imei);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeInt(type);
        dest.writeString(avator);
        dest.writeString(relationship_image_id);
        dest.writeString(identity);
        dest.writeString(openid);
        dest.writeDouble(time);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public long getLong_id() {
        return long_id;
    }

    public void setLong_id(long long_id) {
        this.long_id = long_id;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getRelationship_image_id() {
        return relationship_image_id;
    }

    public void setRelationship_image_id(String relationship_image_id) {
        this.relationship_image_id = relationship_image_id;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    /**
     * time is the last-modified stamp kept as a double, and it is the last value in the parcel.
     */
    public double getTime() {
        return time;
    }

    public void setTime(double time) {
        this.time = time;
    }
}
