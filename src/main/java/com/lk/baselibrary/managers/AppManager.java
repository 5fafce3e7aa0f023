package com.lk.baselibrary.managers;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用中 Activity 的栈。The base activities add themselves in onCreate and pop themselves in
 * onDestroy, so the last element is the activity the user sees.
 */
public class AppManager {

    private static final List<Activity> activityStack = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * The most recently added activity still in the stack, or null when there is none.
     */
    public static synchronized Activity getLastActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.get(activityStack.size() - 1);
    }

    /**
     * Takes the activity out of the stack without finishing it.
     */
    public static synchronized void pop(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Same as pop; used by activities that finish themselves.
     */
    public static synchronized void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Finishes every activity in the stack. They leave the stack through their own onDestroy, so
     * getLastActivity still answers until then.
     */
    public static synchronized void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Whether the last activity's simple class name is name, e.g. "MainActivity".
     */
    public static synchronized boolean isCurrentActivity(String name) {
        Activity activity = getLastActivity();
        return activity != null && activity.getClass().getSimpleName().equals(name);
    }
}
