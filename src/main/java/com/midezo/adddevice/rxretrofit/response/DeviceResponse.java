/*
 * Gson model for device replies: the device fields sit on top of the code and message that
 * BaseResponse carries. JokeNetApi returns this type for the device query, the device-manager
 * query and addRelatedDevice. Each reply fills only part of it, so any field may keep its default,
 * null or 0. The nested ChatGroup describes each entry of chatGroupList.
 */
package com.midezo.adddevice.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * 设备信息 response：设备资料、绑定状态与管理员、所在群组
 */
public class DeviceResponse extends BaseResponse {
    @Expose
    private String imei;
    @Expose
    private String name;
    @Expose
    private String phone;
    /**
     * With Gson's default naming the field name is the JSON key, so this spelling has to stay as
     * it is.
     */
    @Expose
    private String avator;
    /**
     * An int cannot be null, so this stays 0 when the reply has no vendor key.
     */
    @Expose
    private int vendor;
    /**
     * 关注该设备的账号数
     */
    @Expose
    private int accountNum;
    /**
     * 设备所在群组数
     */
    @Expose
    private int chatGroupNum;
    /**
     * 群组 id（添加设备后返回）
     */
    @Expose
    private String groupid;
    /**
     * 绑定状态，"1" 表示已被绑定
     */
    @Expose
    private String binded_status;
    /**
     * Has the same name as the admin_openid form field of JokeNetApi.getDeviceManager.
     */
    @Expose
    private String admin_openid;
    @Expose
    private String admin_phone;
    /**
     * Null, not an empty list, when the key is absent, so callers must check it before iterating.
     */
    @Expose
    private List<ChatGroup> chatGroupList;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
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

    public int getVendor() {
        return vendor;
    }

    public void setVendor(int vendor) {
        this.vendor = vendor;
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

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    /**
     * Returned as a String: compare it with equals, not ==. It is null when the reply omits the
     * key.
     */
    public String getBinded_status() {
        return binded_status;
    }

    public void setBinded_status(String binded_status) {
        this.binded_status = binded_status;
    }

    public String getAdmin_openid() {
        return admin_openid;
    }

    public void setAdmin_openid(String admin_openid) {
        this.admin_openid = admin_openid;
    }

    public String getAdmin_phone() {
        return admin_phone;
    }

    public void setAdmin_phone(String admin_phone) {
        this.admin_phone = admin_phone;
    }

    public List<ChatGroup> getChatGroupList() {
        return chatGroupList;
    }

    public void setChatGroupList(List<ChatGroup> chatGroupList) {
        this.chatGroupList = chatGroupList;
    }

    /**
     * Nested groups print through ChatGroup.toString, so each appears as its id and name.
     */
    @Override
    public String toString() {
        return "DeviceResponse{" +
                "imei='" + imei + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", avator='" + avator + '\'' +
                ", vendor=" + vendor +
                ", accountNum=" + accountNum +
                ", chatGroupNum=" + chatGroupNum +
                ", groupid='" + groupid + '\'' +
                ", binded_status='" + binded_status + '\'' +
                ", admin_openid='" + admin_openid + '\'' +
                ", admin_phone='" + admin_phone + '\'' +
                ", chatGroupList=" + chatGroupList +
                '}';
    }

    /**
     * 设备所在的群组
     */
    public static class ChatGroup {
        @Expose
        private String id;
        @Expose
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "ChatGroup{id='" + id + '\'' + ", name='" + name + '\'' + '}';
        }
    }
}
