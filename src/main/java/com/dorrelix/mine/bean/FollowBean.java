/*
 * Response body for follow records. Each FollowMessages entry describes one follow request,
 * expired request or review result for a watch, identified by imei. It carries the applicant's
 * name, phone and openid, a type naming the kind of record, an action holding the review decision,
 * and a timestamp.
 */
package com.dorrelix.mine.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * 关注记录列表（申请关注、申请失效、审核结果）
 */
public class FollowBean extends BaseResponse {
    @Expose
    private List<FollowMessages> messages;

    public List<FollowMessages> getMessages() {
        return messages;
    }

    public void setMessages(List<FollowMessages> messages) {
        this.messages = messages;
    }

    /**
     * Static nested class, so Gson can build each entry without an outer FollowBean.
     */
    public static class FollowMessages {
        @Expose
        private String id;
        /**
         * 申请者 openid
         */
        @Expose
        private String openid;
        /**
         * A separate string field copied as is from the body. Nothing in this class ties it to
         * openid.
         */
        @Expose
        private String apple_openid;
        @Expose
        private String imei;
        @Expose
        private String name;
        /**
         * 申请者手机号
         */
        @Expose
        private String phone;
        /**
         * applicationRrecord / applicationOvertime / checkResults / checkedResults
         */
        @Expose
        private String type;
        /**
         * agree 同意，其它为拒绝
         */
        @Expose
        private String action;
        /**
         * A primitive double, so a missing timestamp reads as 0.0 rather than null. This differs
         * from the boxed timestamps in MsgBean and NoticeBean.
         */
        @Expose
        private double timestamp;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getApple_openid() {
            return apple_openid;
        }

        public void setApple_openid(String apple_openid) {
            this.apple_openid = apple_openid;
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

        /**
         * A null type, from a missing key, matches none of the documented record names.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * A null action, from a missing key, is not agree, so under the field's rule it counts as
         * a refusal.
         */
        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public double getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(double timestamp) {
            this.timestamp = timestamp;
        }
    }
}
