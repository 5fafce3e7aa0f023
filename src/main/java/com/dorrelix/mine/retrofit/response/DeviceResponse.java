/*
 * Gson target for the vendor lookup by imei: one int vendor added to the code and msg of
 * BaseResponse.
 */
package com.dorrelix.mine.retrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * 根据imei查询到的设备信息，忘记密码时只用到厂商号 vendor
 */
public class DeviceResponse extends BaseResponse {
    @Expose
    private int vendor;

    public int getVendor() {
        return vendor;
    }

    public void setVendor(int vendor) {
        this.vendor = vendor;
    }
}
