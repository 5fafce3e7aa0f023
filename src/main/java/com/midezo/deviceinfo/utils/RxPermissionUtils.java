package com.midezo.deviceinfo.utils;

/**
 * Runtime permission helpers of this module; they are the shared ones of
 * com.lk.chatlibrary.utils.RxPermissionUtils (requestPermissions returning whether all are
 * already granted, showInfoDialog with a message).
 */
public class RxPermissionUtils extends com.lk.chatlibrary.utils.RxPermissionUtils {
}
