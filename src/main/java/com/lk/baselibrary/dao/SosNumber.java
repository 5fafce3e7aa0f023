/*
 * Holds one SOS phone number with its id and the device imei. Only id and phone are @Expose, so
 * when Gson requires @Expose, imei is left out of conversion and has to be set locally.
 */
package com.lk.baselibrary.dao;

import com.google.gson.annotations.Expose;

/**
 * SOS号码表
 */
public class SosNumber {
    //号码id
    @Expose
    private String id;
    //设备imei
    private String imei;
    //手机号
    @Expose
    private String phone;

    public SosNumber() {
    }

    public SosNumber(String id, String imei, String phone) {
        this.id = id;
        this.imei = imei;
        this.phone = phone;
    }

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
