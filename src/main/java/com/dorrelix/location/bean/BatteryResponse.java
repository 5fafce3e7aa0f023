/*
 * Holds the watch battery reading parsed from a server response, adding three Gson fields to those
 * of BaseResponse.
 */
package com.dorrelix.location.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * 手表电量：battery 为百分比，curr_level / max_level 为电量格数
 */
public class BatteryResponse extends BaseResponse {
    @Expose
    private float battery;
    @Expose
    private int max_level;
    @Expose
    private int curr_level;

    public float getBattery() {
        return battery;
    }

    public void setBattery(float battery) {
        this.battery = battery;
    }

    public int getMax_level() {
        return max_level;
    }

    public void setMax_level(int max_level) {
        this.max_level = max_level;
    }

    public int getCurr_level() {
        return curr_level;
    }

    public void setCurr_level(int curr_level) {
        this.curr_level = curr_level;
    }
}
