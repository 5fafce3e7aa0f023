/*
 * Static helpers that collect device, app, network and screen facts for ad requests and reports.
 * Most methods read through the Context stored in ConfigManager, so ConfigManager.init must run
 * first or they throw NullPointerException. The Build-based getters do not need it. Lookups that
 * can fail for lack of permission or data mostly return an empty string or a fixed label instead
 * of throwing.
 */
package com.yd.config.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.yd.config.ConfigManager;

import java.io.UnsupportedEncodingException;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 设备与应用信息，广告请求与上报参数使用
 */
public class DeviceUtil {

    /**
     * Every context-based helper comes through here, so none of them caches the Context.
     */
    private static Context getContext() {
        return ConfigManager.getInstance().getContext();
    }

    /**
     * URL 编码，null 返回空串
     */
    public static String encode(String value) {
        // URLEncoder uses form encoding, so a space becomes a plus sign and "a b&c" gives
        // "a+b%26c".
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    public static int dip2px(float dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel. For example, 5 dp at density
        // 2.75 gives 13.75 + 0.5 = 14.25, which becomes 14, where plain truncation would give 13.
        return (int) (dpValue * scale + 0.5f);
    }

    public static String getAndroidID() {
        String androidId = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing ID becomes an empty string, so callers can concatenate the result directly.
        return androidId == null ? "" : androidId;
    }

    public static String getAppName() {
        try {
            PackageManager pm = getContext().getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(getContext().getPackageName(), 0);
            // String.valueOf turns the CharSequence label into a String.
            return String.valueOf(pm.getApplicationLabel(info));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getVersionName() {
        try {
            // The result is null when the manifest sets no versionName. Only exceptions become an
            // empty string.
            return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMyPackageName() {
        return getContext().getPackageName();
    }

    public static boolean checkApkExist(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Only whether this call succeeds matters, and the returned info is discarded.
            // NameNotFoundException means the package is absent or not visible to this app.
            getContext().getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceMANUFACTURER() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Returns the same value as getDeviceModel.
     */
    public static String getModel() {
        return Build.MODEL;
    }

    public static String getDeviceSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 系统语言，如 zh-CN
     */
    public static String getSysLanguage() {
        Locale locale = Locale.getDefault();
        // An empty country leaves a trailing dash, for example "en-".
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    /**
     * 无权限或取不到时返回空串
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei() {
        try {
            TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId needs phone-state permission. A SecurityException, or the restriction on
            // newer platforms, is caught and reported as an empty string.
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMSI() {
        try {
            TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
            // getSubscriberId follows the same permission rules and empty-string fallback as
            // getImei.
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * wlan0 的 MAC 地址，取不到时返回空串
     */
    public static String getMacAddress() {
        try {
            // Only the interface named wlan0 is considered. If none exists, the loop ends and the
            // empty string below is returned.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits plus a colon, so the bytes 0A and
                    // 1B give "0A:1B:" before trimming.
                    sb.append(String.format("%02X:", b));
                }
                if (sb.length() > 0) {
                    // Removes the trailing colon. A zero-length address skips this step and
                    // returns an empty string.
                    sb.deleteCharAt(sb.length() - 1);
                }
                return sb.toString();
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * 网络类型：WIFI、2G、3G、4G，无网络返回 NONE，其余返回 UNKNOWN
     */
    @SuppressLint("MissingPermission")
    public static String getNetworkType() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // No active network, or one that is not connected, counts as NONE.
            if (info == null || !info.isConnected()) {
                return "NONE";
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WIFI";
            }
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // The listed legacy subtypes map to 2G and LTE maps to 4G. Every other mobile
                // subtype, including unknown or newer codes, is reported as 3G.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return "2G";
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return "4G";
                    default:
                        return "3G";
                }
            }
        } catch (Exception e) {
        }
        // Reached for types other than WiFi and mobile, such as Ethernet, and after any exception.
        return "UNKNOWN";
    }

    private static DisplayMetrics getDisplayMetrics() {
        return getContext().getResources().getDisplayMetrics();
    }

    public static int getMobileWidth() {
        // widthPixels follows the current orientation, so width and height swap when the device
        // rotates.
        return getDisplayMetrics().widthPixels;
    }

    public static int getMobileHeight() {
        return getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕宽高像素 {宽, 高}
     */
    public static int[] getScreenPx() {
        return new int[]{getMobileWidth(), getMobileHeight()};
    }

    /**
     * 分辨率，如 1080x1920
     */
    public static String getResolution() {
        // Width comes first, so the same phone in landscape gives 1920x1080.
        return getMobileWidth() + "x" + getMobileHeight();
    }

    /**
     * Configuration.ORIENTATION_PORTRAIT(1) 或 ORIENTATION_LANDSCAPE(2)
     */
    public static int getOrientation() {
        return getContext().getResources().getConfiguration().orientation;
    }

    public static boolean isTablet() {
        // Masks the size bits of screenLayout. Large and xlarge screens count as tablets, normal
        // and small do not.
        return (getContext().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
