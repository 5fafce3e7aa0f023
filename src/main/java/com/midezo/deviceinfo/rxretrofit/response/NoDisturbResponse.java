/*
 * Models one do-not-disturb period, with its id, start and end times, weekday string and on/off
 * status, and also serves as the reply when a period is added. It implements Parcelable so an
 * instance can pass between Android components. writeToParcel and the Parcel constructor must
 * handle the five fields in the same order (id, starttime, endedtime, week, status), or values
 * land in the wrong fields. Nothing inherited from BaseResponse is written to the Parcel.
 */
package com.midezo.deviceinfo.rxretrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * 一个免打扰时段；添加时段的 response 也是它。Parcelable, since the list hands it to
 * EditNoDisturbActivity as an extra.
 */
public class NoDisturbResponse extends BaseResponse implements Parcelable {
    @Expose
    private String id;
    /**
     * 开始时间，HH:mm
     */
    @Expose
    private String starttime;
    /**
     * 结束时间，HH:mm
     */
    @Expose
    private String endedtime;
    /**
     * 重复：7 位 0/1，从周一到周日
     */
    @Expose
    private String week;
    /**
     * 1 开启，0 关闭
     */
    @Expose
    private int status;

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor, so this
     * no-argument one is what lets Gson and setter-based code build an instance.
     */
    public NoDisturbResponse() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a string written as null
     * reads back as null.
     */
    protected NoDisturbResponse(Parcel in) {
        id = in.readString();
        starttime = in.readString();
        endedtime = in.readString();
        week = in.readString();
        status = in.readInt();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances from a Parcel; newArray
     * only allocates a typed array of the requested size.
     */
    public static final Creator<NoDisturbResponse> CREATOR = new Creator<NoDisturbResponse>() {
        @Override
        public NoDisturbResponse createFromParcel(Parcel in) {
            return new NoDisturbResponse(in);
        }

        @Override
        public NoDisturbResponse[] newArray(int size) {
            return new NoDisturbResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these five fields are written, and the order here must match the Parcel
        // constructor.
        dest.writeString(id);
        dest.writeString(starttime);
        dest.writeString(endedtime);
        dest.writeString(week);
        dest.writeInt(status);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndedtime() {
        return endedtime;
    }

    public void setEndedtime(String endedtime) {
        this.endedtime = endedtime;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
