/*
 * Holds one device's settings and status: identity fields, call rejection, volume level, location
 * mode and battery voltage. Because it extends BaseResponse, the same object can be parsed
 * straight from the settings query reply and also kept as a record. Every field is @Expose, so all
 * of them take part in Gson conversion when @Expose is required.
 */
package com.lk.baselibrary.dao;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * 设备设置信息表，也是查询设备设置接口的返回
 */
public class JuHuoDeviceInfo extends BaseResponse {
    //设备imei
    @Expose
    private String imei;
    //设备的厂商型号
    @Expose
    private int vendor;
    //名称
    @Expose
    private String name;
    //手机号码
    @Expose
    private String phone;
    //头像
    @Expose
    private String avator;
    //拒接陌生来电 0关 1开
    @Expose
    private int opRejectStrangeCall;
    //音量档位，从1开始
    @Expose
    private int opSettingVolume;
    //定位模式
    @Expose
    private int opLocationMode;
    //电量
    @Expose
    private float voltage;

    /**
     * A default instance holds 0 in opSettingVolume, below the levels that start at 1, until a
     * value is set or parsed.
     */
    public JuHuoDeviceInfo() {
    }

    /**
     * Values are stored as given; nothing checks that the switch is 0 or 1 or that the volume is
     * at least 1.
     */
    public JuHuoDeviceInfo(String imei, int vendor, String name, String phone, String avator, int opRejectStrangeCall, int opSettingVolume, int opLocationMode, float voltage) {
        this.imei = imei;
        this.vendor = vendor;
        this.name = name;
        this.phone = phone;
        this.avator = avator;
        this.opRejectStrangeCall = opRejectStrangeCall;
        this.opSettingVolume = opSettingVolume;
        this.opLocationMode = opLocationMode;
        this.voltage = voltage;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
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

    public int getOpRejectStrangeCall() {
        return opRejectStrangeCall;
    }

    public void setOpRejectStrangeCall(int opRejectStrangeCall) {
        this.opRejectStrangeCall = opRejectStrangeCall;
    }

    public int getOpSettingVolume() {
        return opSettingVolume;
    }

    public void setOpSettingVolume(int opSettingVolume) {
        this.opSettingVolume = opSettingVolume;
    }

    public int getOpLocationMode() {
        return opLocationMode;
    }

    public void setOpLocationMode(int opLocationMode) {
        this.opLocationMode = opLocationMode;
    }

    /**
     * Voltage is a float copied as received; this class does no scaling or unit conversion.
     */
    public float getVoltage() {
        return voltage;
    }

    public void setVoltage(float voltage) {
        this.voltage = voltage;
    }
}
