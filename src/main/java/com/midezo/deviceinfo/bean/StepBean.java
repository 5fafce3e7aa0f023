/*
 * Plain row model for the step ranking list. It has the same data as
 * MobBordResponse.RankingListBean plus localDevice, and none of its fields is marked @Expose.
 */
package com.midezo.deviceinfo.bean;

/**
 * 步数排行中的一行
 */
public class StepBean {
    /**
     * 头像地址
     */
    private String image;
    /**
     * Serves as the key for matching a row to a watch.
     */
    private String imei;
    private String name;
    /**
     * 步数
     */
    private int num;
    /**
     * 名次
     */
    private int ranking;
    /**
     * 是否为当前手表
     */
    private boolean localDevice;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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
     * False unless it is set.
     */
    public boolean isLocalDevice() {
        return localDevice;
    }

    public void setLocalDevice(boolean localDevice) {
        this.localDevice = localDevice;
    }
}
