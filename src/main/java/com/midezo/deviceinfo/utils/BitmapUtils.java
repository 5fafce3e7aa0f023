package com.midezo.deviceinfo.utils;

/**
 * Bitmap helpers of this module: compressBitmap (to a file Uri) and getByteArrayFromBitmap are the
 * shared ones of com.lk.chatlibrary.utils.BitmapUtils.
 */
public class BitmapUtils extends com.lk.chatlibrary.utils.BitmapUtils {
}
