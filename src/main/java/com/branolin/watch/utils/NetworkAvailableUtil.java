package com.branolin.watch.utils;

import android.content.Context;

import com.lk.baselibrary.utils.NetWorkUtil;

/**
 * 网络是否可用
 */
public class NetworkAvailableUtil {

    /**
     * True when there is an active, connected network.
     */
    public static boolean isNetworkAvailable(Context context) {
        return NetWorkUtil.isNetConnected(context);
    }
}
