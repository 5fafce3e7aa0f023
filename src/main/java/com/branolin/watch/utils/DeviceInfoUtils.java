/*
 * Keeps one DeviceInfo in a static field shared across the process; getInfo returns null until
 * setInfo has run.
 */
package com.branolin.watch.utils;

import com.lk.baselibrary.dao.DeviceInfo;

public class DeviceInfoUtils {
    private static DeviceInfo info;

    public static DeviceInfo getInfo() {
        return info;
    }

    public static void setInfo(DeviceInfo in) {
        info = in;
    }
}
