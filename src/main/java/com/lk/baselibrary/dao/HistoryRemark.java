/*
 * Saved location remark holding an id, log and lat values, an address, a user id, a radius and a
 * name, mapped by Gson and passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor share one fixed order that starts with a one-byte flag saying whether the
 * nullable remarkId follows.
 */
package com.lk.baselibrary.dao;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * Extends BaseResponse, but writeToParcel writes only the seven fields declared here.
 */
@SuppressLint("ParcelCreator")
public class HistoryRemark extends BaseResponse implements Parcelable{
    @Expose
    private Long remarkId;
    @Expose
    private double log;
    @Expose
    private double lat;
    @Expose
    private String address;
    @Expose
    private String userId;
    @Expose
    private double radius;
    @Expose
    private String name;

    /**
     * Leaves remarkId null, the doubles at 0 and the strings null.
     */
    public HistoryRemark() {
    }

    /**
     * Sets all seven fields directly; remarkId may be null.
     */
    public HistoryRemark(Long remarkId, double log, double lat, String address, String userId, double radius, String name) {
        this.remarkId = remarkId;
        this.log = log;
        this.lat = lat;
        this.address = address;
        this.userId = userId;
        this.radius = radius;
        this.name = name;
    }

    protected HistoryRemark(Parcel in) {
        // A 0 byte means remarkId was null when written, so nothing more is read for it; any other
        // value means a long follows.
        if (in.readByte() == 0) {
            remarkId = null;
        } else {
            remarkId = in.readLong();
        }
        log = in.readDouble();
        lat = in.readDouble();
        address = in.readString();
        userId = in.readString();
        radius = in.readDouble();
        name = in.readString();
    }

    public static final Creator<HistoryRemark> CREATOR = new Creator<HistoryRemark>() {
        @Override
        public HistoryRemark createFromParcel(Parcel in) {
            return new HistoryRemark(in);
        }

        @Override
        public HistoryRemark[] newArray(int size) {
            return new HistoryRemark[size];
        }
    };

    public Long getRemarkId() {
        return remarkId;
    }

    public void setRemarkId(Long remarkId) {
        this.remarkId = remarkId;
    }

    public double getLog() {
        return log;
    }

    public void setLog(double log) {
        this.log = log;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    /**
     * getAdTipName and getName read the same name field and both setters overwrite it, so either
     * pair reaches the same value.
     */
    public String getAdTipName() {
        return name;
    }

    public void setAdTipName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "HistoryRemark{" +
                "remarkId=" + remarkId +
                ", log=" + log +
                ", lat=" + lat +
                ", address='" + address + '\'' +
                ", userId='" + userId + '\'' +
                ", radius=" + radius +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 一般返回0即可，包含文件描述对象返回1
        return 0;
    }

    // remarkId前先写一个字节标记是否为null
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeLong on a null Long would unbox it and throw, so a flag byte comes first; for
        // example remarkId 42 writes 1 then 42, and null writes just 0.
        if (remarkId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(remarkId);
        }
        parcel.writeDouble(log);
        parcel.writeDouble(lat);
        parcel.writeString(address);
        parcel.writeString(userId);
        parcel.writeDouble(radius);
        parcel.writeString(name);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
