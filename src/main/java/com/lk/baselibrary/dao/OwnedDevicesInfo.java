/*
 * Gson-mapped record of a device the current user owns, identified by IMEI and group id and
 * carrying avatar, vendor code, name, phone and four 0/1 capability flags. openid is the only
 * field without @Expose, so under a Gson that requires @Expose it stays null after parsing and has
 * to be set through setOpenid or the full constructor.
 */
package com.lk.baselibrary.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 我拥有的设备表
 */
public class OwnedDevicesInfo {
    //用户id
    private String openid;
    //设备imei
    @Expose
    private String imei;
    //组id
    @Expose
    private String groupid;
    //设备头像
    @Expose
    private String avator;
    //设备型号
    @Expose
    private int vendor;
    //名称
    @Expose
    private String name;
    //手机号码
    @Expose
    private String phone;
    //是否支持视频通话（0=不支持，1=支持）
    @Expose @SerializedName("support_video")  private int supportVideoCall;
    //是否支持计步器(0=不支持，1=支持）
    @Expose @SerializedName("support_step")  private int supportStep;
    //是否支持拍照（0=不支持，1=支持）
    @Expose @SerializedName("support_photo")  private int supportPhoto;
    //是否支持找手表(0=不支持，1=支持）
    @Expose @SerializedName("support_find")  private int supportFindDevice;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * vendor is a numeric model code returned as stored; its values are not checked here.
     */
    public int getVendor() {
        return vendor;
    }

    public void setVendor(int vendor) {
        this.vendor = vendor;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    /**
     * Flags come from the support_* JSON keys and are returned raw, with 1 meaning supported and 0
     * not, per the field comments.
     */
    public int getSupportVideoCall() {
        return supportVideoCall;
    }

    public void setSupportVideoCall(int supportVideoCall) {
        this.supportVideoCall = supportVideoCall;
    }

    public int getSupportStep() {
        return supportStep;
    }

    public void setSupportStep(int supportStep) {
        this.supportStep = supportStep;
    }

    public int getSupportPhoto() {
        return supportPhoto;
    }

    public void setSupportPhoto(int supportPhoto) {
        this.supportPhoto = supportPhoto;
    }

    public int getSupportFindDevice() {
        return supportFindDevice;
    }

    public void setSupportFindDevice(int supportFindDevice) {
        this.supportFindDevice = supportFindDevice;
    }

    /**
     * Arguments run openid first, then the device fields, then the flags in the order video, step,
     * photo, find; being ints, swapped flags compile without error.
     */
    public OwnedDevicesInfo(String openid, String imei, String groupid, String avator, int vendor, String name, String phone, int supportVideoCall, int supportStep, int supportPhoto, int supportFindDevice) {
        this.openid = openid;
        this.imei = imei;
        this.groupid = groupid;
        this.avator = avator;
        this.vendor = vendor;
        this.name = name;
        this.phone = phone;
        this.supportVideoCall = supportVideoCall;
        this.supportStep = supportStep;
        this.supportPhoto = supportPhoto;
        this.supportFindDevice = supportFindDevice;
    }

    /**
     * No-argument constructor for Gson and callers; strings start null and every int at 0, so all
     * capabilities read as unsupported until set.
     */
    public OwnedDevicesInfo() {
    }
}
