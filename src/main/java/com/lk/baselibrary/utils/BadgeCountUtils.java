/*
 * Static wrappers that pass badge count changes straight to ShortcutBadger, adding no checks of
 * their own.
 */
package com.lk.baselibrary.utils;

import android.content.Context;

import com.lk.baselibrary.utils.BadgerUtil.ShortcutBadger;

public class BadgeCountUtils {

    public static void setBadgeCount(Context context, int count) {
        ShortcutBadger.applyCount(context, count);
    }

    /**
     * Same as the two-argument form, but also passes title and text to ShortcutBadger unchanged.
     */
    public static void setBadgeCount(Context context, int count, String title,String text) {
        ShortcutBadger.applyCount(context, count,title,text);
    }

    public static void removeBadge(Context context) {
        ShortcutBadger.removeCount(context);
    }

}
