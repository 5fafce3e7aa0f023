/*
 * Model of getWechatToken's reply. Its access_token and openid match the query values of
 * getWeChatUserInfo, and unionid matches a form field of registWxAccounts. refresh_token and scope
 * are only stored.
 */
package com.midezo.adddevice.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * 微信授权 code 换取的 token 信息；字段名与微信接口的 json 键一致
 */
public class WXLoginResponse extends BaseResponse {
    @Expose
    private String access_token;
    /**
     * An int here, unlike the long in QQLoginResponse. It is 0 when the key is absent.
     */
    @Expose
    private int expires_in;
    @Expose
    private String refresh_token;
    @Expose
    private String openid;
    @Expose
    private String scope;
    @Expose
    private String unionid;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
