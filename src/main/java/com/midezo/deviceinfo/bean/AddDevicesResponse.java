/*
 * Gson response for adding a watch; besides the base response fields it carries one avatar
 * address.
 */
package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * 添加手表 response：上传后的头像地址
 */
public class AddDevicesResponse extends BaseResponse {
    /**
     * 头像地址
     */
    @Expose
    private String avator;

    /**
     * Null when the JSON has no avator key.
     */
    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }
}
