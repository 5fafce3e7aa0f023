/*
 * Moves a chosen address between screens as a Parcelable. writeToParcel writes address, lat, log
 * and radius, and the Parcel constructor reads them back in that same order through CREATOR.
 */
package com.dorrelix.location.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地图上选定的守护地址：地址、经纬度和半径（米），由选址页面通过 "choose_address" 返回
 */
public class ChooseAddress implements Parcelable {
    private String address;
    private double lat;
    private double log;
    private double radius;

    /**
     * The empty constructor leaves address null and the numbers at 0.
     */
    public ChooseAddress() {
    }

    /**
     * The read order must match writeToParcel exactly. Parcel stores no field names, so swapping
     * two reads would silently exchange lat and radius.
     */
    protected ChooseAddress(Parcel in) {
        address = in.readString();
        lat = in.readDouble();
        log = in.readDouble();
        radius = in.readDouble();
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLog() {
        return log;
    }

    public void setLog(double log) {
        this.log = log;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts a null address, and readString then gives null back.
        dest.writeString(address);
        dest.writeDouble(lat);
        dest.writeDouble(log);
        dest.writeDouble(radius);
    }

    public static final Creator<ChooseAddress> CREATOR = new Creator<ChooseAddress>() {
        @Override
        public ChooseAddress createFromParcel(Parcel in) {
            return new ChooseAddress(in);
        }

        @Override
        public ChooseAddress[] newArray(int size) {
            // The array slots start out null for Parcel to fill.
            return new ChooseAddress[size];
        }
    };

    @Override
    public String toString() {
        return "ChooseAddress{address='" + address + "', lat=" + lat + ", log=" + log + ", radius=" + radius + "}";
    }
}
