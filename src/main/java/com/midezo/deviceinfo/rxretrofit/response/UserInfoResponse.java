/*
 * Holds the user's profile for the personal center: name, phone, avatar address, two account
 * status codes, and the bound WeChat name and status. No field has @SerializedName, so under
 * Gson's default naming each field maps to the JSON key of its Java name. Renaming wx_name or
 * wx_status would therefore change which key it reads. The int codes read 0 when the reply omits
 * them, so 0 cannot tell an absent value from a real one.
 */
package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * 用户个人中心信息 response
 */
public class UserInfoResponse extends BaseResponse {
    @Expose
    private String name;
    @Expose
    private String phone;
    /**
     * 头像地址
     */
    @Expose
    private String avator;
    /**
     * 账号状态
     */
    @Expose
    private int status;
    /**
     * 账号类型状态
     */
    @Expose
    private int accountStatus;
    /**
     * 绑定的微信昵称
     */
    @Expose
    private String wx_name;
    /**
     * 微信公众号推送 / 绑定状态
     */
    @Expose
    private int wx_status;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getWx_name() {
        return wx_name;
    }

    public void setWx_name(String wx_name) {
        this.wx_name = wx_name;
    }

    public int getWx_status() {
        return wx_status;
    }

    public void setWx_status(int wx_status) {
        this.wx_status = wx_status;
    }

    /**
     * Writes the phone number and WeChat name in plain text, so logging this object prints them
     * too. A null string shows as quoted null; for example, a missing name gives name='null'.
     */
    @Override
    public String toString() {
        return "UserInfoResponse{" +
                "name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", avator='" + avator + '\'' +
                ", status=" + status +
                ", accountStatus=" + accountStatus +
                ", wx_name='" + wx_name + '\'' +
                ", wx_status=" + wx_status +
                '}';
    }
}
