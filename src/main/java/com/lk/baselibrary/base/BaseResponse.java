package com.lk.baselibrary.base;

import com.google.gson.annotations.Expose;

/**
 * 接口返回的公共部分。code 0 means success; any other code carries an error text in msg.
 */
public class BaseResponse {
    @Expose
    private int code;
    @Expose
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "code=" + code + ", msg=" + msg;
    }
}
