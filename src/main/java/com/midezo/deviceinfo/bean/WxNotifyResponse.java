/*
 * Gson response for the WeChat official account push switch.
 */
package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * 微信公众号消息推送开关 response
 */
public class WxNotifyResponse extends BaseResponse {
    /**
     * 1 开启，0 关闭
     */
    @Expose
    private int status;

    /**
     * 0 (off) when the key is missing, since an int defaults to 0.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
