/*
 * Posts and cancels app notifications on a single channel with id "tongxin". Every posting method
 * gets its builder from creatBuilder, which sets the app name as title, the launcher icon, default
 * sound, vibration and lights, and auto-cancel. The Intent and Activity variants attach a tap
 * action through a TaskStackBuilder. On 8.0 and later each post first creates the channel so the
 * notification has somewhere to go. clear removes a notification by the id it was posted with.
 */
package com.lk.baselibrary.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.lk.baselibrary.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationUtil {
    /**
     * No tap action is attached. Posting again with the same id replaces the earlier notification.
     */
    public static void simpleNotify(Context context, int id, String body) {
        NotificationManager mNotificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not reset its importance or
            // vibration. Changes here only take effect where the channel has never been created.
            NotificationChannel channel = new NotificationChannel("tongxin", context.getResources().getString(R.string.app_name) + "APP推送通知", NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{500, 500, 500});
            mNotificationManager.createNotificationChannel(channel);
        }
        mNotificationManager.notify(id, creatBuilder(context, body, true).build());
    }

    /**
     * actionNmae is used as a full class name within this app's package. That explicit component
     * intent is passed to the Intent overload.
     */
    public static void simpleNotify(Context context, int id, String body, String actionNmae) {
        Intent resultIntent = new Intent();
        resultIntent.addCategory(Intent.CATEGORY_DEFAULT);

        resultIntent.setComponent(new ComponentName(context.getPackageName(), actionNmae));
        NotificationUtil.simpleNotify(context, id, body, resultIntent);
    }

    /**
     * A null context posts nothing.
     */
    public static void simpleNotify(Context context, int id, String body, Intent intent) {
        if (context != null) {
            NotificationManager mNotificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder = creatBuilder(context, body, true);

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntent(intent);
            // Every PendingIntent here uses request code 0 with FLAG_UPDATE_CURRENT. A new intent
            // that matches an earlier one on component, action, data and categories replaces that
            // PendingIntent's extras, so older notifications also open with the newest extras.
            PendingIntent resultPendingIntent =
                    stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(resultPendingIntent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("tongxin", context.getResources().getString(R.string.app_name) + "APP推送通知", NotificationManager.IMPORTANCE_HIGH);
                channel.enableVibration(true);
                channel.setVibrationPattern(new long[]{500, 500, 500});
                mNotificationManager.createNotificationChannel(channel);
                mNotificationManager.notify(id, builder.build());
            } else {
                mNotificationManager.notify(id, builder.build());
            }
        }
    }

    /**
     * Like the Intent overload, but before posting it sets badgeCount on the built Notification by
     * reflection.
     */
    public static void simpleNotify2(Context context, int badgeCount, int id, String body, Intent intent) {
        if (context != null) {
            NotificationManager mNotificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder = creatBuilder(context, body, true);

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            LogUtil.i("tryNewMiuiBadge", "55");
            stackBuilder.addNextIntent(intent);
            PendingIntent resultPendingIntent =
                    stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(resultPendingIntent);
            //小米角标
            Notification mNotification = builder.build();
            // Looks up a declared extraNotification field and its setMessageCount(int). Where they
            // don't exist, the exception is caught and logged, and the notification is still
            // posted without a count.
            try {
                LogUtil.i("tryNewMiuiBadge", "33");
                Field field = mNotification.getClass().getDeclaredField("extraNotification");
                Object extraNotification = field.get(mNotification);
                Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
                method.invoke(extraNotification, badgeCount); //badgeCount 角标的数字
            } catch (Exception e) {
                LogUtil.i("tryNewMiuiBadge", "44");
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("tongxin", context.getResources().getString(R.string.app_name) + "APP推送通知", NotificationManager.IMPORTANCE_HIGH);
                channel.enableVibration(true);
                channel.setVibrationPattern(new long[]{500, 500, 500});
                mNotificationManager.createNotificationChannel(channel);
                mNotificationManager.notify(id, mNotification);
            } else {
                mNotificationManager.notify(id, mNotification);
            }
        }
    }

    /**
     * Does nothing when activity is null. Otherwise tapping relaunches the intent that started
     * that activity.
     */
    public static void simpleNotify(Context context, int id, String body, Activity activity) {
        if (activity != null) {

            NotificationManager mNotificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder = creatBuilder(context, body, true);

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntent(activity.getIntent());
            PendingIntent resultPendingIntent =
                    stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(resultPendingIntent);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("tongxin", context.getResources().getString(R.string.app_name) + "APP推送通知", NotificationManager.IMPORTANCE_HIGH);
                channel.enableVibration(true);
                channel.setVibrationPattern(new long[]{500, 500, 500});
                mNotificationManager.createNotificationChannel(channel);
                mNotificationManager.notify(id, builder.build());
            } else {
                mNotificationManager.notify(id, builder.build());
            }
        }
    }

    /**
     * The channel id must match the one the posting methods create, or on 8.0 and later the
     * notification has no channel and is not shown.
     */
    private static NotificationCompat.Builder
    creatBuilder(Context context, String body, boolean auoCancel) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "tongxin");
        builder.setContentText(body);
        builder.setAutoCancel(auoCancel);
        builder.setContentTitle(context.getString(R.string.app_name));
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        // DEFAULT_ALL takes sound, vibration and lights from the system defaults.
        builder.setDefaults(Notification.DEFAULT_ALL);
        return builder;
    }

    /**
     * Cancels the notification posted with this id; an id with nothing showing is ignored.
     */
    public static void clear(Context context, int id) {
        NotificationManager mNotificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(id);

    }
}
