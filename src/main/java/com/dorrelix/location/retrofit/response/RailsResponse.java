/*
 * Wraps the id the server gives a newly inserted geofence. Later modify and remove calls send this
 * id as their id query value.
 */
package com.dorrelix.location.retrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * 新增电子围栏的结果：服务器分配的围栏 id
 */
public class RailsResponse extends BaseResponse {
    @Expose
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
