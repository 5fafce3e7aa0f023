/*
 * Reads facts about the running app through Context and PackageManager: the debuggable flag, the
 * package name with its version, and a channel name from manifest meta-data. Each method catches
 * its lookup failure and returns a fallback instead of throwing: false, an AppInfo with a null
 * version name and version code 0, or null. getChannel just forwards to getChannelName.
 */
package com.lk.baselibrary.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用信息：包名、版本、渠道、是否 debug 包。
 */
public class ApkUtils {

    /**
     * True when the installed package is debuggable (a debug build).
     */
    public static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // FLAG_DEBUGGABLE comes from android:debuggable in the manifest, which debug builds
            // turn on. Masking tests only that one bit of flags.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Package name and version of this app. The version name stays null when the package manager
     * does not know the package.
     */
    public static AppInfo getAppInfo(Context context) {
        AppInfo appInfo = new AppInfo();
        appInfo.pkName = context.getPackageName();
        try {
            // Flags 0 asks for the basic PackageInfo, which already contains versionName and
            // versionCode.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appInfo.versionName = packageInfo.versionName;
            appInfo.versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appInfo;
    }

    /**
     * 渠道名, from the application meta-data "BaiduMobAd_CHANNEL"; null when it is not declared.
     */
    public static String getChannelName(Context context) {
        String channelName = null;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null && applicationInfo.metaData != null) {
                // A manifest meta-data value that looks like a number is stored in the Bundle as a
                // number. Bundle.get returns it as stored, and String.valueOf turns any type into
                // text.
                Object value = applicationInfo.metaData.get("BaiduMobAd_CHANNEL");
                if (value != null) {
                    channelName = String.valueOf(value);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channelName;
    }

    public static String getChannel(Context context) {
        return getChannelName(context);
    }

    /**
     * The fields are private with no setters; only getAppInfo, inside the outer class, writes
     * them.
     */
    public static class AppInfo {
        private String pkName;
        private String versionName;
        private int versionCode;

        public String getPkName() {
            return pkName;
        }

        public String getVersionName() {
            return versionName;
        }

        public int getVersionCode() {
            return versionCode;
        }
    }
}
