/*
 * Checks whether the app's own process is in the foreground and, if it is not, asks
 * ActivityManager to move the app's task to the front. setTopApp calls isRunningForeground first,
 * so an app already in front is left alone. Both methods give up quietly on a null context,
 * service or list, and they swallow every exception.
 */
package com.yd.ar.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class AppUtil {

    /**
     * 如果应用在后台，则调到前台
     */
    public static void setTopApp(Context context) {
        try {
            if (context == null) {
                return;
            }
            if (isRunningForeground(context)) {
                return;
            }
            // 获取ActivityManager
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null) {
                return;
            }
            // 获得当前运行的task(任务)
            List<ActivityManager.RunningTaskInfo> taskInfoList = activityManager.getRunningTasks(100);
            if (taskInfoList == null) {
                return;
            }
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                // The first task whose top activity belongs to this package is moved to the front,
                // and the search stops there.
                if (taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                    activityManager.moveTaskToFront(taskInfo.id, 0);
                    break;
                }
            }
        } catch (Exception e) {
        }
    }

    public static boolean isRunningForeground(Context context) {
        if (null == context) {
            return false;
        }
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {
                return false;
            }
            List<ActivityManager.RunningAppProcessInfo> list= am.getRunningAppProcesses();
            if (list == null) {
                return false;
            }
            for (ActivityManager.RunningAppProcessInfo appProcess : list) {
                // A process counts only if its importance is exactly IMPORTANCE_FOREGROUND and its
                // name equals the app's main process name, so a foreground secondary process with
                // another name does not count.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                        appProcess.processName.equals(context.getApplicationInfo().processName)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        // Reached when no process matches or when an exception was caught.
        return false;
    }


}
