package com.lk.baselibrary.utils.BadgerUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.lk.baselibrary.utils.NotificationUtil;

/**
 * 桌面角标, over me.leolin ShortcutBadger. Xiaomi shows the count only on a notification, so the
 * four-argument form posts the chat notification (id 1001) carrying the count.
 */
public class ShortcutBadger {

    public static boolean applyCount(Context context, int badgeCount) {
        return me.leolin.shortcutbadger.ShortcutBadger.applyCount(context, badgeCount);
    }

    /**
     * title is the notification text; text is the chat group id the notification opens.
     */
    public static void applyCount(Context context, int badgeCount, String title, String text) {
        Intent intent = new Intent();
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("groupId", text);
        intent.setComponent(new ComponentName(context.getPackageName(), "com.lk.chatlibrary.activities.chat.ChatActivity"));
        NotificationUtil.simpleNotify2(context, badgeCount, 1001, title, intent);
    }

    public static boolean removeCount(Context context) {
        return me.leolin.shortcutbadger.ShortcutBadger.removeCount(context);
    }
}
