/*
 * Sends requests to add an identifier plus the device IMEI to a blacklist, or to remove them from
 * it, as HTTP GET calls, and reports the outcome through a BlackListOperationListener. Both
 * methods build a query string from encoded values and hand it to the shared HttpRequestManager.
 * Both map the reply the same way: a non-empty JSON body whose "code" is 0 means success. An empty
 * body, any other code, unparsable JSON or a transport error means failure. The singleton holds no
 * state.
 */
package com.yd.ydsdk.black;

import android.content.Context;
import android.text.TextUtils;

import com.yd.base.request.HttpRequestManager;
import com.yd.config.http.HttpCallbackStringListener;
import com.yd.config.utils.DES3Utils;
import com.yd.config.utils.DeviceUtil;
import com.yd.config.utils.DigestUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BlackListHelper {

    private static BlackListHelper sInstance = null;

    /**
     * Creates the single instance on the first call and returns that same instance on later calls.
     */
    public static BlackListHelper getInstance() {
        if (sInstance == null) {
            synchronized (BlackListHelper.class) {
                sInstance = new BlackListHelper();
            }
        }

        return sInstance;
    }

    public void addToBlackList(final Context context, String mid, int time, final BlackListOperationListener listener) {
        String url = "http://www.adsdk.example:8081/yd3/user/black";

        StringBuilder param = new StringBuilder();

        try {
            // Each id is DES3-encoded and then passed through DeviceUtil.encode before it goes
            // into the query. If either step throws, the stack trace is printed and the request is
            // still sent with whatever part of the query was appended before the failure.
            param.append("?mid=").append(DeviceUtil.encode(DES3Utils.encode(mid)))
                    .append("&uid=").append(DeviceUtil.encode(DES3Utils.encode(DeviceUtil.getImei())))
                    .append("&time=").append(time);
        } catch (Exception e) {
            e.printStackTrace();
        }

        url += param;

        // The callback decides success from the response body alone. optInt returns 0 when "code"
        // is absent, so a JSON object without that key also ends in listener.onSuccess.
        HttpRequestManager.getInstance().doGet(url, new HttpCallbackStringListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (TextUtils.isEmpty(result)) {
                        listener.onError();
                    } else {
                        JSONObject json = new JSONObject(result);
                        int code = json.optInt("code");
                        if (code == 0) {
                            listener.onSuccess();
                        } else {
                            listener.onError();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onError();
                }
            }

            @Override
            public void onError(Exception e) {
                listener.onError();
            }
        });
    }

    /**
     * Unlike addToBlackList, the ids here go through DigestUtil.encrypt with a key string rather
     * than DES3Utils, and no time is sent. The encoding is outside any try block, so an exception
     * from it reaches the caller and no request is made.
     */
    public void rmFromBlackList(final Context context, String mid, final BlackListOperationListener listener) {
        String url = "http://www.adsdk.example:8081/yd3/user/black/remove";

        StringBuilder param = new StringBuilder();

        param.append("?mid=").append(DeviceUtil.encode(DigestUtil.encrypt(mid,"ENCRYPT_KEY_HERE")))
                .append("&uid=").append(DeviceUtil.encode(DigestUtil.encrypt(DeviceUtil.getImei(),"ENCRYPT_KEY_HERE")));

        url += param;

        // Response handling matches addToBlackList: an empty body, a nonzero or unparsable result,
        // or a transport error all call listener.onError.
        HttpRequestManager.getInstance().doGet(url, new HttpCallbackStringListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (TextUtils.isEmpty(result)) {
                        listener.onError();
                    } else {
                        JSONObject json = new JSONObject(result);
                        int code = json.optInt("code");
                        if (code == 0) {
                            listener.onSuccess();
                        } else {
                            listener.onError();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onError();
                }
            }

            @Override
            public void onError(Exception e) {
                listener.onError();
            }
        });

    }
}
