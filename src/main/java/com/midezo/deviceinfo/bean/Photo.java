/*
 * Holds a photo string paired with a Double timestamp and defines an ordering in which a later
 * (larger) timestamp sorts first.
 */
package com.midezo.deviceinfo.bean;

import android.support.annotation.NonNull;

public class Photo implements Comparable<Photo> {

    private String mPhoto;

    private Double mStamp;

    public Photo(String photo, Double stamp) {
        mPhoto = photo;
        mStamp = stamp;
    }

    public String getmPhoto() {
        return mPhoto;
    }

    public void setmPhoto(String mPhoto) {
        this.mPhoto = mPhoto;
    }

    public Double getStamp() {
        return mStamp;
    }

    public void setStamp(Double stamp) {
        mStamp = stamp;
    }

    /**
     * Comparison is reversed so that sorting a list puts the newest first: with stamps 5.0 and 3.0
     * this returns -1 for the 5.0 photo, which places it ahead; equal stamps compare as 0 and keep
     * no defined order between them.
     */
    @Override
    public int compareTo(@NonNull Photo msg) {
        //按时间逆序
        if (mStamp > msg.getStamp()) {
            return -1;
        } else if (mStamp < msg.getStamp()) {
            return 1;
        } else {
            return 0;
        }
    }
}
