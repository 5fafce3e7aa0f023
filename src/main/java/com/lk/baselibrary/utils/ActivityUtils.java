/*
 * Reports whether a process whose name equals pkg exactly is running at foreground importance. It
 * does this by scanning the ActivityManager's list of running app processes.
 */
package com.lk.baselibrary.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ActivityUtils {

    /**
     * 判断应用是否处于前台
     */
    public static boolean isAppInForeground(Context context, String pkg) {
        boolean foreground = false;
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager
                .getRunningAppProcesses();
        // An empty process list skips the loop, so the result stays false.
        if (processes.size() != 0) {
            for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
                // Logs the name of every process scanned. LogUtil writes it only in debug builds.
                LogUtil.e(processInfo.processName);
                // Both conditions must hold on the same entry. A name that differs from pkg, such
                // as one with a ":" process suffix, never matches. The first match ends the scan.
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && processInfo.processName.equals(pkg)) {
                    foreground = true;
                    break;
                }
            }
        }
        return foreground;
    }

}
