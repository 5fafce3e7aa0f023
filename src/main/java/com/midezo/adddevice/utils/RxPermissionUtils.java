package com.midezo.adddevice.utils;

import android.Manifest;
import android.app.Activity;

/**
 * Runtime permission helpers of this module. The request and dialog helpers are the shared ones
 * of com.dorrelix.location.utils.RxPermissionUtils; this adds the phone-state request.
 */
public class RxPermissionUtils extends com.dorrelix.location.utils.RxPermissionUtils {

    public static void requestrReadPhoneStatePermission(Activity activity,
                                                        OnPermisstionRejectListener rejectListener) {
        requestPermissions(activity, rejectListener, Manifest.permission.READ_PHONE_STATE);
    }
}
