/*
 * Holds one date heading title for the message list. The title can be replaced after the object is
 * created.
 */
package com.dorrelix.mine.bean;

/**
 * 消息列表的日期分组标题，与消息列表按下标一一对应
 */
public class Decoration {
    private String mTitle;

    public Decoration(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
