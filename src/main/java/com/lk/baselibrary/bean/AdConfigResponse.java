package com.lk.baselibrary.bean;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * 广告配置: whether ads are on (isOpen == 1) and which advertiser ("GDT" or "YQ") serves the
 * splash ad in which daily time window ("HH:mm").
 */
public class AdConfigResponse extends BaseResponse {
    private int isOpen;
    private List<AdListBean> adList;

    public int getIsOpen() {
        return isOpen;
    }

    public List<AdListBean> getAdList() {
        return adList;
    }

    @Override
    public String toString() {
        return "AdConfigResponse{" + super.toString() + ", isOpen=" + isOpen + ", adList=" + adList + "}";
    }

    public static class AdListBean {
        private String adverster_name;
        private String ad_start;
        private String ad_finish;

        public String getAdverster_name() {
            return adverster_name;
        }

        public String getAd_start() {
            return ad_start;
        }

        public String getAd_finish() {
            return ad_finish;
        }

        @Override
        public String toString() {
            return adverster_name + " " + ad_start + "-" + ad_finish;
        }
    }
}
