/*
 * Shows one ongoing, low-importance notification with a download progress bar. The constructor
 * prepares the channel and a reusable builder, updateProgress reposts it under the same id, and
 * finish removes it.
 */
package com.server.ad;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * 通知栏显示广告应用的下载进度
 */
public class DownloadNotifier {
    private static final String CHANNEL_ID = "yd_download";
    /**
     * A fixed id makes every post replace the same notification instead of stacking new ones.
     */
    private static final int NOTIFY_ID = 0x7d01;

    private final NotificationManager notificationManager;
    private final NotificationCompat.Builder builder;

    public DownloadNotifier(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O, and creating one again with the same id keeps the
        // existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }
        builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("正在下载")
                .setOngoing(true)
                .setOnlyAlertOnce(true);
    }

    public void updateProgress(int progress) {
        // Progress is out of 100 and is not clamped, so 42 gives a bar at 42/100 and the text
        // "42%".
        builder.setProgress(100, progress, false).setContentText(progress + "%");
        if (notificationManager != null) {
            notificationManager.notify(NOTIFY_ID, builder.build());
        }
    }

    public void finish() {
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFY_ID);
        }
    }
}
