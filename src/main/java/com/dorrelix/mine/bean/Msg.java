/*
 * Holds one message record: an id, text, a Double timestamp, several account and device
 * identifiers, a second text, a type, an attention count, a selection flag and a name. The four
 * constructors fill growing subsets of these fields, and any field a constructor skips stays null,
 * 0 or false. compareTo orders records by timestamp with the newest first, so sorting a list puts
 * the largest stamp at index 0.
 */
package com.dorrelix.mine.bean;

import android.support.annotation.NonNull;

public class Msg implements Comparable<Msg> {
    private String mId;
    private String mMsg;
    private Double mStamp;
    private String openid;
    private String apple_openid;
    private String imei;
    private String mMsg2;
    private String type;
    private int attention;
    /**
     * No constructor sets this UI selection flag, so it starts false and changes only through
     * setSelect.
     */
    private boolean isSelect;
    private String name;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public Msg(String id, String msg, Double stamp) {
        mId = id;
        mMsg = msg;
        mStamp = stamp;
    }

    public Msg(String id, String msg, Double stamp,String type) {
        mId = id;
        mMsg = msg;
        mStamp = stamp;
        this.type = type;
    }

    public Msg(String id, String msg, Double stamp,String openid, String apple_openid, String imei, String msg2 ,String type, int attention) {
        mId = id;
        mMsg = msg;
        mStamp = stamp;
        this.openid = openid;
        this.apple_openid = apple_openid;
        this.imei = imei;
        mMsg2 = msg2;
        this.type = type;
        this.attention = attention;
    }

    /**
     * Same as the nine-argument constructor, but it also takes name, which comes just before
     * attention in the argument order.
     */
    public Msg(String id, String msg, Double stamp,String openid, String apple_openid, String imei, String msg2 ,String type, String name, int attention) {
        mId = id;
        mMsg = msg;
        mStamp = stamp;
        this.openid = openid;
        this.apple_openid = apple_openid;
        this.imei = imei;
        mMsg2 = msg2;
        this.type = type;
        this.attention = attention;
        this.name = name;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public Double getStamp() {
        return mStamp;
    }

    public void setStamp(Double stamp) {
        mStamp = stamp;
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

    public String getmMsg2() {
        return mMsg2;
    }

    public void setmMsg2(String mMsg2) {
        this.mMsg2 = mMsg2;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 时间逆序排序
     *
     * @param msg msg
     * @return int
     */
    @Override
    public int compareTo(@NonNull Msg msg) {
        // Orders records by descending stamp. For stamps 5.0 and 3.0, the 5.0 record returns -1
        // and sorts first. Both stamps are unboxed here, so a null stamp on either side throws
        // NullPointerException.
        if (mStamp > msg.getStamp()) {
            return -1;
        } else if (mStamp < msg.getStamp()) {
            return 1;
        } else {
            // Equal stamps give 0, so a stable sort such as Collections.sort keeps such records in
            // their existing relative order.
            return 0;
        }
    }
}
