/*
 * An id and a display title for one entry on the Mine page. Both are set only in the constructor
 * and cannot be changed afterwards.
 */
package com.dorrelix.mine.bean;

/**
 * “我的”页面的一个功能入口
 */
public class Mine {
    private String mId;
    private String mTitle;

    public Mine(String id, String title) {
        mId = id;
        mTitle = title;
    }

    public String getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }
}
