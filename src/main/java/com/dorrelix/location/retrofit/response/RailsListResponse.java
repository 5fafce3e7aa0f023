/*
 * Carries a watch's geofence list. rails is null when the body omits it, which is not the same as
 * an empty list.
 */
package com.dorrelix.location.retrofit.response;

import com.dorrelix.location.bean.Rails;
import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * 电子围栏列表
 */
public class RailsListResponse extends BaseResponse {
    @Expose
    private List<Rails> rails;

    public List<Rails> getRails() {
        return rails;
    }

    public void setRails(List<Rails> rails) {
        this.rails = rails;
    }
}
