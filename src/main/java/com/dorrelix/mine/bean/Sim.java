package com.dorrelix.mine.bean;

/**
 * 内置SIM卡的一个业务入口
 */
public class Sim {
    private String mTitle;
    private String mId;

    public Sim(String title, String id) {
        mTitle = title;
        mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getId() {
        return mId;
    }
}
