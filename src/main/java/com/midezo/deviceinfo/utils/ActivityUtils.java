/*
 * Starts whatever activity answers the action string clz in the default category, in a new task
 * that replaces the current one.
 */
package com.midezo.deviceinfo.utils;

import android.app.Activity;
import android.content.Intent;

public class ActivityUtils {
    public static void junp2OthersWithClearTask(Activity activity, String clz) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setAction(clz);
        activity.startActivity(intent);
    }

}
