/*
 * Carries one page of the watch album as a list of PhotoData. Each PhotoData holds an id,
 * full-size and thumbnail addresses, and a capture time. It also keeps a check flag for selection
 * on the device. Unlike the other fields, the check flag carries no @Expose mark.
 */
package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * 手表相册一页照片 response
 */
public class PhotoResponse extends BaseResponse {
    /**
     * Stays null, not empty, when the reply has no photos field.
     */
    @Expose
    private List<PhotoData> photos;

    public List<PhotoData> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoData> photos) {
        this.photos = photos;
    }

    /**
     * 一张照片
     */
    public static class PhotoData {
        @Expose
        private String id;
        /**
         * 原图地址
         */
        @Expose
        private String url;
        /**
         * 缩略图地址
         */
        @Expose
        private String thumbURL;
        /**
         * 拍摄时间戳（秒）
         */
        @Expose
        private double time;
        /**
         * 本地选中状态，不来自服务器
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getThumbURL() {
            return thumbURL;
        }

        public void setThumbURL(String thumbURL) {
            this.thumbURL = thumbURL;
        }

        public double getTime() {
            return time;
        }

        public void setTime(double time) {
            this.time = time;
        }

        /**
         * Callers toggle this flag. It is false on each newly created PhotoData, so a freshly
         * loaded page starts with nothing selected.
         */
        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
