/*
 * Carries the SOS number list as SosNumber entries; the list stays null if the reply lacks a sos
 * field.
 */
package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.SosNumber;

import java.util.List;

/**
 * SOS 号码列表 response
 */
public class SosListResponse extends BaseResponse {
    @Expose
    private List<SosNumber> sos;

    public List<SosNumber> getSos() {
        return sos;
    }

    public void setSos(List<SosNumber> sos) {
        this.sos = sos;
    }
}
