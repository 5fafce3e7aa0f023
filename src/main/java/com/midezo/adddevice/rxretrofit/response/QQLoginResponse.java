/*
 * Gson model for the QQ login callback payload. It extends BaseResponse but carries its own result
 * field, ret. Gson sets fields directly, so read-only fields need no setters. Only openid and
 * access_token can be changed after parsing.
 */
package com.midezo.adddevice.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * QQ 登录回调的 json（由 SDK 回调对象的 toString 解析）；字段名与 QQ 返回的键一致
 */
public class QQLoginResponse extends BaseResponse {
    /**
     * Kept separate from BaseResponse's code. It is 0 when the payload has no ret key.
     */
    @Expose
    private int ret;
    @Expose
    private String openid;
    @Expose
    private String access_token;
    @Expose
    private String pay_token;
    @Expose
    private long expires_in;
    @Expose
    private String pf;
    @Expose
    private String pfkey;

    public int getRet() {
        return ret;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getPay_token() {
        return pay_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public String getPf() {
        return pf;
    }

    public String getPfkey() {
        return pfkey;
    }
}
