/*
 * Response body for notices. Each NoticeMessage entry carries a watch's imei and name, a phone
 * number, a type naming the kind of notice, text content and a timestamp. The list is null when
 * the body has no messages key.
 */
package com.dorrelix.mine.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * 通知列表（管理员转让、系统通知）
 */
public class NoticeBean extends BaseResponse {
    @Expose
    private List<NoticeMessage> messages;

    public List<NoticeMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<NoticeMessage> messages) {
        this.messages = messages;
    }

    /**
     * Static nested class, so Gson can build each entry without an outer NoticeBean.
     */
    public static class NoticeMessage {
        @Expose
        private String id;
        @Expose
        private String imei;
        @Expose
        private String name;
        @Expose
        private String phone;
        /**
         * identityTransfer / identityTransfered / systemUpdate
         */
        @Expose
        private String type;
        @Expose
        private String content;
        /**
         * A boxed Double, so a missing timestamp stays null rather than 0. Check it for null
         * before doing arithmetic with it.
         */
        @Expose
        private Double timestamp;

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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Double getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(Double timestamp) {
            this.timestamp = timestamp;
        }
    }
}
