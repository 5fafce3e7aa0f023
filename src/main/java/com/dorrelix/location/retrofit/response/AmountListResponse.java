/*
 * Carries the list of daily track totals on top of the BaseResponse fields. daily is null when the
 * body has no daily key.
 */
package com.dorrelix.location.retrofit.response;

import com.dorrelix.location.bean.Amount;
import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * 每日轨迹统计列表
 */
public class AmountListResponse extends BaseResponse {
    @Expose
    private List<Amount> daily;

    public List<Amount> getDaily() {
        return daily;
    }

    public void setDaily(List<Amount> daily) {
        this.daily = daily;
    }
}
