/*
 * Holds one voice reminder: its label, hh:mm time, weekly repeat pattern and on/off state. It also
 * keeps the recorded voice as a duration, a remote URL and a local file path, and ties the
 * reminder to a device by imei. Gson handles the @Expose fields, which leave out imei and
 * localAudioPath, while the Parcel code copies all nine fields in declaration order.
 */
package com.lk.baselibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * 语音提醒（闹钟）表
 */
public class VoiceRemindInfo implements Parcelable {
    //提醒id
    @Expose
    private String id;
    //设备imei
    private String imei;
    //提醒标签
    @Expose
    private String text;
    //提醒时间 hh:mm
    @Expose
    private String time;
    //重复，7位0/1字符串
    @Expose
    private String week;
    //状态 1开 0关
    @Expose
    private int status;
    //语音时长
    @Expose
    private float duration;
    //语音地址
    @Expose
    private String voiceURL;
    //本地语音文件路径
    private String localAudioPath;

    public VoiceRemindInfo() {
    }

    /**
     * Arguments follow field order. id, imei, text, time, week, voiceURL and localAudioPath are
     * all Strings, so a swap among them compiles.
     */
    public VoiceRemindInfo(String id, String imei, String text, String time, String week, int status, float duration, String voiceURL, String localAudioPath) {
        this.id = id;
        this.imei = imei;
        this.text = text;
        this.time = time;
        this.week = week;
        this.status = status;
        this.duration = duration;
        this.voiceURL = voiceURL;
        this.localAudioPath = localAudioPath;
    }

    /**
     * Read order must mirror writeToParcel exactly.
     */
    protected VoiceRemindInfo(Parcel in) {
        id = in.readString();
        imei = in.readString();
        text = in.readString();
        time = in.readString();
        week = in.readString();
        status = in.readInt();
        // duration is the only float, written with writeFloat and read with readFloat. Switching
        // either side to another type would misread everything after it.
        duration = in.readFloat();
        voiceURL = in.readString();
        localAudioPath = in.readString();
    }

    /**
     * Parcel uses this to rebuild reminders, and newArray returns an array of the given size with
     * every slot null.
     */
    public static final Creator<VoiceRemindInfo> CREATOR = new Creator<VoiceRemindInfo>() {
        @Override
        public VoiceRemindInfo createFromParcel(Parcel in) {
            return new VoiceRemindInfo(in);
        }

        @Override
        public VoiceRemindInfo[] newArray(int size) {
            return new VoiceRemindInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // localAudioPath is written too, so a reminder handed to another component keeps its local
        // file path even though JSON leaves it out.
        dest.writeString(id);
        dest.writeString(imei);
        dest.writeString(text);
        dest.writeString(time);
        dest.writeString(week);
        dest.writeInt(status);
        dest.writeFloat(duration);
        dest.writeString(voiceURL);
        dest.writeString(localAudioPath);
    }

    /**
     * Null until the server has accepted the reminder and returned its id.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * The time is kept as text in the hh:mm form and is not parsed or validated here.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Each of the seven characters is meant to be '0' or '1', but nothing checks the length or the
     * characters.
     */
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

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public String getVoiceURL() {
        return voiceURL;
    }

    public void setVoiceURL(String voiceURL) {
        this.voiceURL = voiceURL;
    }

    public String getLocalAudioPath() {
        return localAudioPath;
    }

    public void setLocalAudioPath(String localAudioPath) {
        this.localAudioPath = localAudioPath;
    }
}
