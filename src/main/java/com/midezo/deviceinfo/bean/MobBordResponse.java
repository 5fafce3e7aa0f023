/*
 * Gson response for a step ranking. It carries the current watch's own count and rank, the ranked
 * list of watches, and an update time in seconds.
 */
package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * 步数排行 response
 */
public class MobBordResponse extends BaseResponse {
    /**
     * 当前手表的步数
     */
    @Expose
    private int my_num;
    /**
     * 当前手表的名次
     */
    @Expose
    private int my_ranking;
    /**
     * 更新时间（秒）
     */
    @Expose
    private long updateTime;
    /**
     * Null when the key is missing.
     */
    @Expose
    private List<RankingListBean> ranking_list;

    /**
     * 0 when the key is missing.
     */
    public int getMy_num() {
        return my_num;
    }

    public void setMy_num(int my_num) {
        this.my_num = my_num;
    }

    /**
     * 0 when missing, which is not a real rank if ranking starts at 1.
     */
    public int getMy_ranking() {
        return my_ranking;
    }

    public void setMy_ranking(int my_ranking) {
        this.my_ranking = my_ranking;
    }

    /**
     * The value is in seconds, so multiply by 1000 before building a Date; for example, 60 becomes
     * 60000 ms.
     */
    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Kept in the order the server sends; nothing here sorts it.
     */
    public List<RankingListBean> getRanking_list() {
        return ranking_list;
    }

    public void setRanking_list(List<RankingListBean> ranking_list) {
        this.ranking_list = ranking_list;
    }

    /**
     * 排行中的一台手表
     */
    public static class RankingListBean {
        /**
         * Serves as the key for matching an entry to a watch.
         */
        @Expose
        private String imei;
        @Expose
        private String name;
        /**
         * 头像地址
         */
        @Expose
        private String image;
        /**
         * 步数
         */
        @Expose
        private int num;
        /**
         * 名次
         */
        @Expose
        private int ranking;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        /**
         * Leaves out the image; an unset string prints as name='null'.
         */
        @Override
        public String toString() {
            return "RankingListBean{imei='" + imei + "', name='" + name + "', num=" + num + ", ranking=" + ranking + "}";
        }
    }
}
