/*
 * Carries the track points returned for one time range. locations is null when the key is absent
 * and empty when no points matched.
 */
package com.dorrelix.location.retrofit.response;

import com.dorrelix.location.bean.Locus;
import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * 轨迹点列表
 */
public class LocusResponse extends BaseResponse {
    @Expose
    private List<Locus> locations;

    public List<Locus> getLocations() {
        return locations;
    }

    public void setLocations(List<Locus> locations) {
        this.locations = locations;
    }
}
