package com.lk.baselibrary.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ActivityUtils {

    /**
     * 判断应用是否处于前台
     */
    public static boolean isTopActivity(Context context, String pkg) {
        boolean boo = false;
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> tasks = manager
                .getRunningAppProcesses();
        if (tasks.size() != 0) {
            for (ActivityManager.RunningAppProcessInfo taskInfo : tasks) {
                LogUtil.e(taskInfo.processName);
                if (taskInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && taskInfo.processName.equals(pkg)) {
                    boo = true;
                    break;
                }
            }
        }
        return boo;
    }

}
