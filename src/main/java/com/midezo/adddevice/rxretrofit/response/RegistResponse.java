/*
 * Returned by the phone, third-party, WeChat and IMEI register and login calls in JokeNetApi. The
 * openid and accesstoken here match the parameters that the account and device calls take.
 */
package com.midezo.adddevice.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * 注册 / 登录 response：服务器分配的 openid 与 accesstoken
 */
public class RegistResponse extends BaseResponse {
    @Expose
    private String openid;
    @Expose
    private String accesstoken;
    /**
     * 账号状态（微信注册时返回）
     */
    @Expose
    private int status;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAccesstoken() {
        return accesstoken;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Leaves out status. The accesstoken is printed in full, after BaseResponse's own toString.
     */
    @Override
    public String toString() {
        return "RegistResponse{" + super.toString() + ", openid='" + openid + '\'' + ", accesstoken='" + accesstoken + '\'' + '}';
    }
}
