/*
 * Opens the system package installer for a downloaded APK, then reports the ad's notice event.
 */
package com.server.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.server.ad.AdActionHandler;
import com.server.pojo.AdInfoPoJo;

import java.io.File;

public class ApkUtils {

    /**
     * 打开系统安装界面，并发送安装通知
     */
    public static void installAPk(Context context, File apkFile, AdInfoPoJo pojo) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The caller may pass a non-Activity context, which needs a new task to start an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
        if (pojo != null) {
            AdActionHandler.getInstance().reportNotices(context, pojo, 6);
        }
    }
}
