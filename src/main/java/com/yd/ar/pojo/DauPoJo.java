/*
 * Holds tunable settings with built-in defaults: a screen-off time of 10, a limit of 5 invalid
 * requests, two switches on by default and two off, plus a list of OS versions. The fields are
 * public and mutable, so whoever fills the object writes them directly, and toString prints every
 * field for logging.
 */
package com.yd.ar.pojo;

import java.util.List;

public class DauPoJo {
    public int screenOffTime = 10;
    public int maxInvalidRequestCount = 5;
    public boolean pNameListSwitch = true;
    public boolean isStopUploadCrash;
    public boolean isScreenOffWakeup = true;
    public boolean isCloseADVEntry;
    /**
     * Has no default, so it stays null until assigned, and toString then prints "null".
     */
    public List<String> osvBlackList;

    @Override
    public String toString() {
        return "DauPoJo{" +
                "screenOffTime=" + screenOffTime +
                ", maxInvalidRequestCount=" + maxInvalidRequestCount +
                ", pNameListSwitch=" + pNameListSwitch +
                ", isStopUploadCrash=" + isStopUploadCrash +
                ", isScreenOffWakeup=" + isScreenOffWakeup +
                ", isCloseADVEntry=" + isCloseADVEntry +
                ", osvBlackList=" + osvBlackList +
                '}';
    }
}
