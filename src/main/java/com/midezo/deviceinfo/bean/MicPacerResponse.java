/*
 * Gson response that wraps one day's step figures in a nested object, kept apart from the base
 * response fields.
 */
package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * 某天的计步数据 response
 */
public class MicPacerResponse extends BaseResponse {
    /**
     * Null when the response has no data object, so check it before reading any figure.
     */
    @Expose
    private StepData data;

    public StepData getData() {
        return data;
    }

    public void setData(StepData data) {
        this.data = data;
    }

    /**
     * 某天的步数
     */
    public static class StepData {
        /**
         * 步数
         */
        @Expose
        private int num;
        /**
         * 目标步数
         */
        @Expose
        private int target;
        /**
         * 卡路里
         */
        @Expose
        private double calorie;
        /**
         * 距离
         */
        @Expose
        private double distance;

        /**
         * 0 when the key is missing, which looks the same as a day with zero steps.
         */
        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        /**
         * 0 when missing, so a ratio such as num / target must guard against dividing by zero.
         */
        public int getTarget() {
            return target;
        }

        public void setTarget(int target) {
            this.target = target;
        }

        public double getCalorie() {
            return calorie;
        }

        public void setCalorie(double calorie) {
            this.calorie = calorie;
        }

        /**
         * No unit is stated here.
         */
        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }
    }
}
