/*
 * Event object carrying one boolean flag, false until setChange stores another value.
 */
package com.lk.baselibrary.bean;

public class ChangeBindDeviceEvent {
    private boolean isChange;

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }


}
