/*
 * Describes one device bound to the account: its imei, vendor, name, phone, avatar, group, sex,
 * identity, two counts and four capability flags. When Gson is set to require @Expose, it handles
 * only the marked fields, and openid, accountNum and chatGroupNum are not marked. Four of the
 * marked fields use the JSON names support_video, support_step, support_photo and support_find
 * instead of their field names. The Parcel code writes all fifteen fields in declaration order and
 * reads them back in the same order, so a copy passed between components keeps the unexposed
 * fields too.
 */
package com.lk.baselibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 已绑定的设备表
 */
public class DeviceInfo implements Parcelable {
    //设备imei号
    @Expose
    private String imei;
    //所属用户id
    private String openid;
    //设备的厂商型号
    @Expose
    private int vendor;
    //设备名称
    @Expose
    private String name;
    //设备手机号码
    @Expose
    private String phone;
    //设备头像
    @Expose
    private String avator;
    //设备所属组id
    @Expose
    private String groupid;
    //性别
    @Expose
    private String sex;
    //身份
    @Expose
    private String identity;
    //绑定的账号数
    private int accountNum;
    //聊天群组数
    private int chatGroupNum;
    //是否支持视频通话（0=不支持，1=支持）
    @Expose @SerializedName("support_video")  private int supportVideoCall;
    //是否支持计步器(0=不支持，1=支持）
    @Expose @SerializedName("support_step")  private int supportStep;
    //是否支持拍照（0=不支持，1=支持）
    @Expose @SerializedName("support_photo")  private int supportPhoto;
    //是否支持找手表(0=不支持，1=支持）
    @Expose @SerializedName("support_find")  private int supportFindDevice;

    /**
     * Leaves every String null and every int 0, so all four support flags read as 0 until they are
     * set or parsed.
     */
    public DeviceInfo() {
    }

    /**
     * Arguments follow field order. Name, phone, avator, groupid, sex and identity are all
     * Strings, and the six ints after identity are counts and 0/1 flags, so swapped arguments
     * still compile.
     */
    public DeviceInfo(String imei, String openid, int vendor, String name, String phone, String avator, String groupid, String sex, String identity, int accountNum, int chatGroupNum, int supportVideoCall, int supportStep, int supportPhoto, int supportFindDevice) {
        // Values are stored as passed, with no check that the flags are 0 or 1.
        this.imei = imei;
        this.openid = openid;
        this.vendor = vendor;
        this.name = name;
        this.phone = phone;
        this.avator = avator;
        this.groupid = groupid;
        this.sex = sex;
        this.identity = identity;
        this.accountNum = accountNum;
        this.chatGroupNum = chatGroupNum;
        this.supportVideoCall = supportVideoCall;
        this.supportStep = supportStep;
        this.supportPhoto = supportPhoto;
        this.supportFindDevice = supportFindDevice;
    }

    /**
     * Read order must match writeToParcel field for field and type for type.
     */
    protected DeviceInfo(Parcel in) {
        imei = in.readString();
        openid = in.readString();
        vendor = in.readInt();
        name = in.readString();
        phone = in.readString();
        avator = in.readString();
        groupid = in.readString();
        sex = in.readString();
        identity = in.readString();
        accountNum = in.readInt();
        chatGroupNum = in.readInt();
        supportVideoCall = in.readInt();
        supportStep = in.readInt();
        supportPhoto = in.readInt();
        supportFindDevice = in.readInt();
    }

    /**
     * Parcel uses this to rebuild devices, and newArray returns an array of the given size whose
     * slots are all null.
     */
    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel in) {
            return new DeviceInfo(in);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nine strings and six ints are written interleaved in declaration order. A new field must
        // be added at the same position here and in the Parcel constructor, or every later value
        // is read into the wrong field.
        dest.writeString(imei);
        dest.writeString(openid);
        dest.writeInt(vendor);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(avator);
        dest.writeString(groupid);
        dest.writeString(sex);
        dest.writeString(identity);
        dest.writeInt(accountNum);
        dest.writeInt(chatGroupNum);
        // The four flags go last, in the same order as their fields: video call, step, photo, find
        // device.
        dest.writeInt(supportVideoCall);
        dest.writeInt(supportStep);
        dest.writeInt(supportPhoto);
        dest.writeInt(supportFindDevice);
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
     * Vendor is a plain int model code, passed through as received.
     */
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    /**
     * "boy" or "girl"; the avatar placeholders are chosen by comparing with "boy".
     */
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public int getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(int accountNum) {
        this.accountNum = accountNum;
    }

    public int getChatGroupNum() {
        return chatGroupNum;
    }

    public void setChatGroupNum(int chatGroupNum) {
        this.chatGroupNum = chatGroupNum;
    }

    /**
     * Returns the raw flag, so callers test it against 1 rather than treat it as a boolean; any
     * other number passes through unchanged.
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

    @Override
    public String toString() {
        // Lists all fifteen fields in declaration order, with strings quoted and ints bare,
        // including the phone number.
        return "DeviceInfo{" +
                "imei='" + imei + '\'' +
                ", openid='" + openid + '\'' +
                ", vendor=" + vendor +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", avator='" + avator + '\'' +
                ", groupid='" + groupid + '\'' +
                ", sex='" + sex + '\'' +
                ", identity='" + identity + '\'' +
                ", accountNum=" + accountNum +
                ", chatGroupNum=" + chatGroupNum +
                ", supportVideoCall=" + supportVideoCall +
                ", supportStep=" + supportStep +
                ", supportPhoto=" + supportPhoto +
                ", supportFindDevice=" + supportFindDevice +
                '}';
    }
}
