/*
 * Carries one geofence between the server, the local RAILS table and Android screens. Gson fills
 * it from JSON, RailsDao maps it to columns through the eleven-argument constructor and the
 * setters, and the Parcelable methods let it be passed inside a Bundle. writeToParcel and the
 * Parcel constructor must list the fields in the same order, because a Parcel stores no field
 * names. equals and hashCode look only at id, so hash-based collections hold at most one element
 * per rail id.
 */
package com.dorrelix.location.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lk.baselibrary.base.BaseResponse;

/**
 * A geofence ("rail") of one watch: a circle of radius metres around lon/lat, with a name, an
 * address, an on/off status and the daily time window and week days it is watched. Two rails are
 * equal when their ids are equal, so an edited copy replaces the listed one. Only the fields
 * declared here go into the parcel; code and msg from BaseResponse are not written.
 */
public class Rails extends BaseResponse implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * lon and lat are boxed Float, so a rail with no centre keeps null here. Both the parcel and
     * the RAILS table carry that null through instead of turning it into 0.
     */
    @SerializedName("lon")
    @Expose
    private Float lon;
    @SerializedName("lat")
    @Expose
    private Float lat;
    // 半径（米）
    @SerializedName("radius")
    @Expose
    private Integer radius;
    @SerializedName("address")
    @Expose
    private String address;
    private String device_id;
    // 状态 1开启 0关闭
    @SerializedName("status")
    @Expose
    private int status;
    // 开始时间 hh:mm
    @SerializedName("starttime")
    @Expose
    private String starttime;
    // 结束时间 hh:mm
    @SerializedName("endedtime")
    @Expose
    private String endedtime;
    // 重复，7位0/1字符串，如"1111111"
    @SerializedName("week")
    @Expose
    private String week;

    public Rails() {
    }

    /**
     * The argument order matches RailsDao.readEntity, which calls this constructor with the
     * columns from ID to WEEK.
     */
    public Rails(String id, String name, Float lon, Float lat, Integer radius, String address, String device_id, int status, String starttime, String endedtime, String week) {
        this.id = id;
        this.name = name;
        this.lon = lon;
        this.lat = lat;
        this.radius = radius;
        this.address = address;
        this.device_id = device_id;
        this.status = status;
        this.starttime = starttime;
        this.endedtime = endedtime;
        this.week = week;
    }

    /**
     * Reads the fields in the order writeToParcel writes them. Each boxed number is preceded by a
     * byte that is 0 when the value was null.
     */
    protected Rails(Parcel in) {
        id = in.readString();
        name = in.readString();
        // The marker byte must be read before the float, because it decides whether a float
        // follows at all. Skipping it would shift every later read by one value.
        lon = in.readByte() == 0 ? null : in.readFloat();
        lat = in.readByte() == 0 ? null : in.readFloat();
        radius = in.readByte() == 0 ? null : in.readInt();
        address = in.readString();
        device_id = in.readString();
        // status is a primitive int that can never be null, so it has no marker byte.
        status = in.readInt();
        starttime = in.readString();
        endedtime = in.readString();
        week = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
        // A null value is written as the single byte 0; any other value is written as 1 followed
        // by the value. The constructor reads the same shape, so a new field must be added at the
        // same position in both methods.
        if (lon == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeFloat(lon);
        }
        if (lat == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeFloat(lat);
        }
        if (radius == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(radius);
        }
        parcel.writeString(address);
        parcel.writeString(device_id);
        parcel.writeInt(status);
        parcel.writeString(starttime);
        parcel.writeString(endedtime);
        parcel.writeString(week);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android rebuilds a Rails from a Parcel through this field, which it finds only because it is
     * public, static and named CREATOR.
     */
    public static final Creator<Rails> CREATOR = new Creator<Rails>() {
        @Override
        public Rails createFromParcel(Parcel in) {
            return new Rails(in);
        }

        @Override
        public Rails[] newArray(int size) {
            return new Rails[size];
        }
    };

    public String getId() {
        return this.id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getName() {
        return this.name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public Float getLon() {
        return this.lon;
    }
    public void setLon(Float lon) {
        this.lon = lon;
    }
    public Float getLat() {
        return this.lat;
    }
    public void setLat(Float lat) {
        this.lat = lat;
    }
    public Integer getRadius() {
        return this.radius;
    }
    public void setRadius(Integer radius) {
        this.radius = radius;
    }
    public String getAddress() {
        return this.address;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public String getDevice_id() {
        return this.device_id;
    }
    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }
    public int getStatus() {
        return this.status;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public String getStarttime() {
        return this.starttime;
    }
    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }
    public String getEndedtime() {
        return this.endedtime;
    }
    public void setEndedtime(String endedtime) {
        this.endedtime = endedtime;
    }
    public String getWeek() {
        return this.week;
    }
    public void setWeek(String week) {
        this.week = week;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass is never equal to a
        // plain Rails.
        if (o == null || getClass() != o.getClass()) return false;
        Rails rails = (Rails) o;
        // Only id counts, and two rails with null ids are equal to each other. For example, two
        // rails with id "a" but different names and radii are equal.
        return id != null ? id.equals(rails.id) : rails.id == null;
    }

    @Override
    public int hashCode() {
        // Kept in step with equals: the same id gives the same hash, and a null id gives 0.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Rails{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", lon=" + lon +
                ", lat=" + lat +
                ", radius=" + radius +
                ", address='" + address + '\'' +
                ", device_id='" + device_id + '\'' +
                ", status=" + status +
                ", starttime='" + starttime + '\'' +
                ", endedtime='" + endedtime + '\'' +
                ", week='" + week + '\'' +
                '}';
    }
}
