/*
 * Event object carrying one boolean flag, false until setUnBind stores another value.
 */
package com.lk.baselibrary.bean;

public class ChangeUnBindEvent {
    private boolean isUnBind;

    public boolean isUnBind() {
        return isUnBind;
    }

    public void setUnBind(boolean change) {
        isUnBind = change;
    }


}
