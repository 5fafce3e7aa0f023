package com.dorrelix.mine.bean;

/**
 * 客服方式：标题和号码
 */
public class Service {
    private String mId;
    private String mTitle;
    private String mNumber;

    public Service(String id, String title, String number) {
        mId = id;
        mTitle = title;
        mNumber = number;
    }

    public String getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getNumber() {
        return mNumber;
    }
}
