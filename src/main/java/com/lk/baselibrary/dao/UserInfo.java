/*
 * Holds the signed-in user's session and profile: id, access token, login type, name, phone,
 * avatar, WeChat name and states, account state, current group, that group's creator and an admin
 * flag. It has no Gson annotations and no Parcel support, only a no-arg constructor, a full
 * constructor and paired accessors.
 */
package com.lk.baselibrary.dao;

/**
 * 登录用户表
 */
public class UserInfo {
    //用户id
    private String openid;
    //访问令牌
    private String accesstoken;
    //登录方式
    private int loginType;
    //名称
    private String name;
    //手机号码
    private String phone;
    //头像
    private String avator;
    //微信昵称
    private String wxName;
    //微信绑定状态
    private int wxStatus;
    //微信消息通知状态
    private int status;
    //账号状态
    private int accountStatus;
    //当前组id
    private String groupid;
    //组创建者id
    private String creatorid;
    //是否为管理员
    private boolean isAdmin;

    /**
     * Leaves strings null, ints 0 and isAdmin false.
     */
    public UserInfo() {
    }

    /**
     * Arguments follow field order. The four ints and the Strings around them are easy to swap
     * without a compile error.
     */
    public UserInfo(String openid, String accesstoken, int loginType, String name, String phone, String avator, String wxName, int wxStatus, int status, int accountStatus, String groupid, String creatorid, boolean isAdmin) {
        // Each argument goes to the field of the same name, with no checks.
        this.openid = openid;
        this.accesstoken = accesstoken;
        this.loginType = loginType;
        this.name = name;
        this.phone = phone;
        this.avator = avator;
        this.wxName = wxName;
        this.wxStatus = wxStatus;
        this.status = status;
        this.accountStatus = accountStatus;
        this.groupid = groupid;
        this.creatorid = creatorid;
        this.isAdmin = isAdmin;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    /**
     * The token is held as a plain String and returned as stored.
     */
    public String getAccesstoken() {
        return accesstoken;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    /**
     * Login type is an int code passed through without range checking.
     */
    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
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

    public String getWxName() {
        return wxName;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName;
    }

    public int getWxStatus() {
        return wxStatus;
    }

    public void setWxStatus(int wxStatus) {
        this.wxStatus = wxStatus;
    }

    /**
     * This int is separate from wxStatus and accountStatus; the three are set independently and
     * nothing here keeps them consistent.
     */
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

    /**
     * Changing the current group does not touch creatorid or isAdmin, so code that switches groups
     * has to set those as well.
     */
    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getCreatorid() {
        return creatorid;
    }

    public void setCreatorid(String creatorid) {
        this.creatorid = creatorid;
    }

    /**
     * Returns the flag as stored; it is false by default.
     */
    public boolean getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    @Override
    public String toString() {
        // Lists all thirteen fields in declaration order, quoting strings and printing ints and
        // the boolean bare.
        return "UserInfo{" +
                "openid='" + openid + '\'' +
                ", accesstoken='" + accesstoken + '\'' +
                ", loginType=" + loginType +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", avator='" + avator + '\'' +
                ", wxName='" + wxName + '\'' +
                ", wxStatus=" + wxStatus +
                ", status=" + status +
                ", accountStatus=" + accountStatus +
                ", groupid='" + groupid + '\'' +
                ", creatorid='" + creatorid + '\'' +
                ", isAdmin=" + isAdmin +
                '}';
    }
}
