package com.lk.baselibrary.bean;

import com.lk.baselibrary.base.BaseResponse;

/**
 * 微信用户信息 (sns/userinfo). localAccesstoken is not part of WeChat's answer: the app keeps the
 * WeChat access token in it.
 */
public class WxUserinfoResponse extends BaseResponse {
    private String openid;
    private String nickname;
    /**
     * 1 男, 2 女
     */
    private int sex;
    private String headimgurl;
    private String unionid;
    private String localAccesstoken;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getLocalAccesstoken() {
        return localAccesstoken;
    }

    public void setLocalAccesstoken(String localAccesstoken) {
        this.localAccesstoken = localAccesstoken;
    }
}
