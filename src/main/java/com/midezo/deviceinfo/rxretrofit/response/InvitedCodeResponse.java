/*
 * Carries a group invitation reply as two separate strings, the invite page address and the invite
 * token. Nothing in this class joins them into one link, and either may be null if the reply lacks
 * it.
 */
package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * 群组邀请码 response：邀请链接的地址与邀请 token
 */
public class InvitedCodeResponse extends BaseResponse {
    /**
     * 邀请页面地址
     */
    @Expose
    private String baseURL;
    /**
     * 邀请 token
     */
    @Expose
    private String inviteToken;

    public String getBaseURL() {
        return baseURL;
    }

    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
    }

    public String getInviteToken() {
        return inviteToken;
    }

    public void setInviteToken(String inviteToken) {
        this.inviteToken = inviteToken;
    }
}
