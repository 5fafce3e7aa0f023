/*
 * Carries the reply to editing the watch's details; besides BaseResponse it holds only the avatar
 * address the server returns.
 */
package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * 修改手表资料 response：头像上传后的地址
 */
public class DeviceResponse extends BaseResponse {
    /**
     * 头像地址
     */
    @Expose
    private String avator;

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }
}
