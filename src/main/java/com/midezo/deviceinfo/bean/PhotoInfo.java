/*
 * Pairs a date label with that day's photos. The list is stored as passed, so the caller's later
 * changes show through.
 */
package com.midezo.deviceinfo.bean;

import com.midezo.deviceinfo.rxretrofit.response.PhotoResponse;

import java.util.List;

/**
 * 同一天的照片
 */
public class PhotoInfo {
    private String date;
    private List<PhotoResponse.PhotoData> datas;

    /**
     * Neither argument is checked for null.
     */
    public PhotoInfo(String date, List<PhotoResponse.PhotoData> datas) {
        this.date = date;
        this.datas = datas;
    }

    public String getDate() {
        return date;
    }

    public List<PhotoResponse.PhotoData> getDatas() {
        return datas;
    }
}
