/*
 * Gson response that lists balance and data query results, each a timestamp with the text of the
 * message.
 */
package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * 话费 / 流量查询记录 response
 */
public class TrafficResponse extends BaseResponse {
    /**
     * Null when the key is missing.
     */
    @Expose
    private List<TrafficBean> trafficBeanList;

    public List<TrafficBean> getTrafficBeanList() {
        return trafficBeanList;
    }

    public void setTrafficBeanList(List<TrafficBean> trafficBeanList) {
        this.trafficBeanList = trafficBeanList;
    }

    /**
     * 一条查询结果（手表收到的运营商短信）
     */
    public static class TrafficBean {
        /**
         * 时间戳（秒）
         */
        @Expose
        private double timestamp;
        /**
         * The message text is kept as received.
         */
        @Expose
        private String content;

        /**
         * Seconds held as a double; multiply by 1000 and cast to long for milliseconds, so 1.5
         * becomes 1500.
         */
        public double getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(double timestamp) {
            this.timestamp = timestamp;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
