/*
 * Response body for reminder messages. Each Messages entry names the watch by imei and name, with
 * the alert type and time. It also holds the fields those alerts carry: address, battery level,
 * content, and for geofence alerts the enter or leave action and the geofence name.
 */
package com.dorrelix.mine.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * 提醒消息列表（SOS、低电、短信、图册上传、区域报警）
 */
public class MsgBean extends BaseResponse {
    @Expose
    private List<Messages> messages;

    public List<Messages> getMessages() {
        return messages;
    }

    public void setMessages(List<Messages> messages) {
        this.messages = messages;
    }

    /**
     * Static nested class, so Gson can build each entry without an outer MsgBean.
     */
    public static class Messages {
        @Expose
        private String id;
        @Expose
        private String imei;
        @Expose
        private String name;
        /**
         * sos / lowBattery / sms / photograph / rail
         */
        @Expose
        private String type;
        /**
         * A boxed Double, so a missing timestamp stays null. Unboxing it without a null check
         * throws NullPointerException.
         */
        @Expose
        private Double timestamp;
        @Expose
        private String address;
        /**
         * A primitive int, so a missing battery value reads as 0, the same as a reported 0.
         */
        @Expose
        private int battery;
        @Expose
        private String content;
        /**
         * 区域报警：enter 进入，其它为离开
         */
        @Expose
        private String action;
        @Expose
        private String railName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns the boxed value, which may be null; see the field.
         */
        public Double getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(Double timestamp) {
            this.timestamp = timestamp;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getBattery() {
            return battery;
        }

        public void setBattery(int battery) {
            this.battery = battery;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getRailName() {
            return railName;
        }

        public void setRailName(String railName) {
            this.railName = railName;
        }
    }
}
