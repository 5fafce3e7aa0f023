/*
 * Wraps the list of do-not-disturb periods as NoDisturbResponse entries. The field has no
 * initializer, so it stays null, not empty, when the reply has no noDisturbs field.
 */
package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * 免打扰时段列表 response
 */
public class NoDisturbListResponse extends BaseResponse {
    @Expose
    private List<NoDisturbResponse> noDisturbs;

    public List<NoDisturbResponse> getNoDisturbs() {
        return noDisturbs;
    }

    public void setNoDisturbs(List<NoDisturbResponse> noDisturbs) {
        this.noDisturbs = noDisturbs;
    }
}
