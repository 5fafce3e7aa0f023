/*
 * Gson-mapped record for one device in a chat group: its IMEI, avatar, name, vendor code, the main
 * account's phone, group id, identity and sex, plus four capability flags. Every field carries
 * @Expose, and the four flags are mapped from the snake_case JSON keys such as support_video. The
 * two constructors differ only in whether they set the flags.
 */
package com.lk.baselibrary.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Plain mutable holder whose accessors read and write fields directly with no validation, so a
 * flag can hold any int, not just 0 or 1.
 */
public class ChatGroupDevicesInfo {
    //设备imei号
    @Expose
    private String imei;
    //设备头像
    @Expose
    private String avator;
    //设备名称
    @Expose
    private String name;
    //设备的厂商型号
    @Expose
    private int vendor;
    //主账号手机号码
    @Expose
    private String phone;
    //设备所属组id
    @Expose
    private String groupid;
    //身份
    @Expose
    private String identity;
    //性别
    @Expose
    private String sex;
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

    public int getVendor() {
        return vendor;
    }

    public void setVendor(int vendor) {
        this.vendor = vendor;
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

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Returns the raw flag; by the field comment 1 means video calls are supported and 0 means
     * not, and callers compare the int themselves.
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
     * No-argument constructor leaves strings null and all ints 0, and Gson or other callers then
     * fill it field by field.
     */
    public ChatGroupDevicesInfo() {
    }

    /**
     * Eight-argument form sets the descriptive fields only; the four support flags stay at 0, so a
     * device built this way reads as supporting no video, step counting, photo or find.
     */
    public ChatGroupDevicesInfo(String imei, String avator, String name, int vendor, String phone, String groupid, String identity, String sex) {
        this.imei = imei;
        this.avator = avator;
        this.name = name;
        this.vendor = vendor;
        this.phone = phone;
        this.groupid = groupid;
        this.identity = identity;
        this.sex = sex;
    }

    /**
     * Full form sets all twelve fields, with the flags last in the order video, step, photo, find;
     * because all four are ints, swapped arguments compile and silently swap capabilities.
     */
    public ChatGroupDevicesInfo(String imei, String avator, String name, int vendor, String phone, String groupid, String identity, String sex, int supportVideoCall, int supportStep, int supportPhoto, int supportFindDevice) {
        this.imei = imei;
        this.avator = avator;
        this.name = name;
        this.vendor = vendor;
        this.phone = phone;
        this.groupid = groupid;
        this.identity = identity;
        this.sex = sex;
        this.supportVideoCall = supportVideoCall;
        this.supportStep = supportStep;
        this.supportPhoto = supportPhoto;
        this.supportFindDevice = supportFindDevice;
    }
}
