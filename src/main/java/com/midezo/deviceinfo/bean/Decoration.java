/*
 * Mutable holder for one group header text.
 */
package com.midezo.deviceinfo.bean;

/**
 * 分组标题
 */
public class Decoration {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        // The title is null until this is called.
        this.title = title;
    }
}
