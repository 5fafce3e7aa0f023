/*
 * Measures and clears two cache folders: the internal cache directory and, only while external
 * storage is mounted, the external one. getTotalCacheSize sums the byte sizes through
 * getFolderSize, then formats the total with getFormatSize. clearAllCache walks the same folders
 * through deleteDir.
 */
package com.dorrelix.mine.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小统计与清理：应用内部缓存目录和外部缓存目录
 */
public class CleanMessageUtil {

    /**
     * 获取缓存总大小，格式如 "0K"、"1.25MB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        // getFolderSize returns 0 for a null or missing folder, so an empty cache gives "0K".
        long cacheSize = getFolderSize(context.getCacheDir());
        // getExternalCacheDir may return null even when the storage is mounted. getFolderSize and
        // deleteDir both accept null.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        // Example: 1,310,720 bytes is 1280 KB, which is 1.25 MB, so the result is "1.25MB".
        return getFormatSize(cacheSize);
    }

    /**
     * 清除全部缓存
     */
    public static void clearAllCache(Context context) {
        // deleteDir also deletes the cache directory itself, not only its contents.
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 递归删除目录下的内容（目录本身也删除）
     */
    private static boolean deleteDir(File dir) {
        // Null counts as success, so clearAllCache goes on even when a cache directory is
        // unavailable.
        if (dir == null) {
            return true;
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    // Stops at the first child that fails to delete, and the remaining siblings
                    // are left in place.
                    boolean success = deleteDir(new File(dir, child));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        // File.delete succeeds on a directory only once it is empty, so the children have to go
        // first.
        return dir.delete();
    }

    /**
     * 计算文件夹大小（字节）
     */
    private static long getFolderSize(File file) throws Exception {
        long size = 0;
        if (file == null || !file.exists()) {
            return 0;
        }
        // listFiles returns null for a plain file, whose own length is then returned.
        File[] fileList = file.listFiles();
        if (fileList == null) {
            return file.length();
        }
        for (File one : fileList) {
            if (one.isDirectory()) {
                size = size + getFolderSize(one);
            } else {
                size = size + one.length();
            }
        }
        return size;
    }

    /**
     * 格式化单位
     */
    private static String getFormatSize(double size) {
        // Anything under 1024 bytes, including 0, is shown as "0K" with no decimals.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString followed by setScale(2, HALF_UP) rounds the shown value; for
            // example, 1.255 KB becomes "1.26KB".
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
