/*
 * Carries the reply to changing a contact or the user's profile; its one field of its own is the
 * avatar address the server returns.
 */
package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * 修改联系人 / 个人资料 response：上传头像后的地址
 */
public class AlterContactResponse extends BaseResponse {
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
