/*
 * Requests ads from the server, parses the JSON reply into AdInfoPoJo objects and hands the first
 * one to rendering or native delivery. load stores its arguments in singleton fields,
 * buildRequestParams reads them to build the POST body, and the HTTP callback flows through
 * handleResponse, parseAds and dispatchAd. The ad id history supplies previously served ids for
 * the request and receives each dispatched id. Because state lives in the shared instance, a
 * second load before the first reply overwrites the listener and sizes the first reply will use.
 */
package com.server.ad;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.server.listener.AdListener;
import com.server.pojo.AdInfoPoJo;
import com.server.util.ServerHttpUtils;
import com.yd.config.exception.YdError;
import com.yd.config.http.HttpCallbackStringListener;
import com.yd.config.utils.DeviceUtil;
import com.yd.config.utils.LogcatUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdLoader {

    /**
     * Hold the last parsed reply: ad is always the first entry of ads once dispatch starts.
     */
    public AdInfoPoJo ad;
    public List<AdInfoPoJo> ads;

    private AdListener listener;
    private WeakReference<Context> contextRef;

    private int displayType;
    private int imageWidth;
    private int imageHeight;
    private int adCount;

    private static AdLoader instance;

    public static AdLoader getInstance() {
        if (instance == null) {
            synchronized (AdLoader.class) {
                instance = new AdLoader();
            }
        }
        return instance;
    }

    /**
     * Fields must be set before buildRequestParams runs, since it reads contextRef, adCount and
     * the image size from them.
     */
    public void load(final WeakReference<Context> context, int displayType, String mid, String uid, int imageWidth, int imageHeight, int adCount, final AdListener listener) {
        this.contextRef = context;
        this.listener = listener;
        this.displayType = displayType;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.adCount = adCount;

        Map<String, Object> requestParams = buildRequestParams(mid, uid);

        String url = "http://adserver.example:8081/yd3/mview/v/2";
        ServerHttpUtils.getInstance().doPost(url, requestParams, new HttpCallbackStringListener() {
            @Override
            public void onSuccess(String result) {
                handleResponse(result);
            }

            @Override
            public void onError(Exception e) {
                LogcatUtil.e(e.getMessage());
                listener.onAdFailed(new YdError(e.getMessage()));
            }
        });
    }

    /**
     * Failure order: empty body, unparsable JSON, "ret" missing or not exactly "0", then an empty
     * ad list; each ends the call without dispatching.
     */
    private void handleResponse(String result) {
        if (TextUtils.isEmpty(result)) {
            reportError(new YdError("return null-string response"));
        } else {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(result);
            } catch (JSONException e) {
                // jsonObject stays null here, so the null check below stops further processing
                // after the error is reported.
                reportError(new YdError("invalid json response"));
            }
            if (jsonObject != null) {
                String retStr = jsonObject.optString("ret");
                if (TextUtils.isEmpty(retStr) || !retStr.equals("0")) {
                    listener.onAdFailed(new YdError(0, "ret=-1"));
                    return;
                }
                ads = parseAds(jsonObject);
                if (ads.size() == 0) {
                    reportError(new YdError("no ad returned"));
                    return;
                }
                ad = ads.get(0);
                dispatchAd();
            }
        }
    }

    private void reportError(YdError error) {
        if (listener != null) {
            listener.onAdFailed(error);
        }
    }

    /**
     * Records the id and sends the before-impression notices before any view is built; configure
     * must run first because the render calls take no arguments and use what it stored.
     */
    private void dispatchAd() {

        AdIdHistory.getInstance().saveId(ad.adid);

        // 曝光前通知
        AdImpressionReporter.getInstance().reportBeforeImpress(ad);

        AdViewFactory.getInstance().configure(contextRef, ad, displayType, imageWidth, imageHeight, listener);

        // A non-empty htmlStr takes precedence over creative_type; otherwise "1" renders a GIF,
        // "2" with adtype "1" an image, any other "2" passes the whole list to onNativeAdReceived,
        // and "3" or unknown types do nothing.
        if (TextUtils.isEmpty(ad.htmlStr)) {
            if (ad.creative_type.equals("1")) {
                AdViewFactory.getInstance().renderGif();
            } else if (ad.creative_type.equals("2")) {
                if (ad.adtype.equals("1")) {
                    AdViewFactory.getInstance().renderImage();
                } else {
                    listener.onNativeAdReceived(ads);
                }
            } else if (ad.creative_type.equals("3")) {
            }
        } else {
            AdViewFactory.getInstance().renderWebView();
        }
    }

    /**
     * Package and app name fall back to empty strings; other device values are put in as returned,
     * so they may be null.
     */
    private Map<String, Object> buildRequestParams(String mid, String uid) {
        String appPackageName = DeviceUtil.getMyPackageName();
        if (TextUtils.isEmpty(appPackageName)) {
            appPackageName = "";
        }
        String appName = DeviceUtil.getAppName();
        if (TextUtils.isEmpty(appName)) {
            appName = "";
        }
        String appVersion = DeviceUtil.getVersionName();
        // Sends the ids saved by AdIdHistory.saveId, or whatever the preference read returns when
        // none exist.
        String lastIds = AdIdHistory.getInstance().getSavedIds();

        Map<String, Object> postParams = new HashMap<>();
        postParams.put("version", "3.0");
        postParams.put("appver", appVersion);
        postParams.put("c_type", "2");
        postParams.put("mid", mid);
        postParams.put("uid", uid);
        postParams.put("os", "ANDROID");
        postParams.put("mac", DeviceUtil.getMacAddress());
        postParams.put("osv", DeviceUtil.getDeviceSystemVersion());
        postParams.put("osl", Build.VERSION.SDK);
        postParams.put("language", Locale.getDefault().getLanguage());
        postParams.put("networktype", DeviceUtil.getNetworkType());
        postParams.put("make", DeviceUtil.getDeviceMANUFACTURER());
        postParams.put("brand", DeviceUtil.getDeviceBrand());
        postParams.put("model", DeviceUtil.getDeviceModel());
        // 1:手机  2:平板
        int devicetype = DeviceUtil.isTablet() ? 2 : 1;
        postParams.put("devicetype", devicetype);
        postParams.put("imei", DeviceUtil.getImei());
        postParams.put("imsi", DeviceUtil.getIMSI());
        postParams.put("androidid", DeviceUtil.getAndroidID());
        postParams.put("idfa", "");
        postParams.put("adCount", adCount);
        postParams.put("last_ad_ids", lastIds);

        // Throws if the weak reference has been cleared, since get() is dereferenced directly.
        postParams.put("dpi", contextRef.get().getResources().getDisplayMetrics().densityDpi);
        postParams.put("width", DeviceUtil.getScreenPx()[0]);
        postParams.put("height", DeviceUtil.getScreenPx()[1]);
        postParams.put("orientation", DeviceUtil.getOrientation());

        postParams.put("appid", appPackageName);
        postParams.put("appname", appName);

        postParams.put("ts", System.currentTimeMillis());

        // The requested image size is nested as its own map under "image", separate from the
        // screen size in "width" and "height".
        Map<String, Object> size = new HashMap<>();
        size.put("width", imageWidth);
        size.put("height", imageHeight);
        postParams.put("image", size);

        return postParams;
    }

    /**
     * Entries that fail to parse are skipped; an exception part-way returns the ads collected so
     * far, so a caller may get fewer ads than the array held.
     */
    private java.util.List<AdInfoPoJo> parseAds(JSONObject jsonObject) {
        java.util.List<AdInfoPoJo> list = new ArrayList<>();
        try {
            JSONArray adInfos = jsonObject.optJSONArray("adInfos");
            if (adInfos != null && adInfos.length() > 0) {
                for (int i = 0; i < adInfos.length(); i++) {
                    JSONObject jsonObject1 = adInfos.optJSONObject(i);
                    AdInfoPoJo ad = parseAd(jsonObject1);
                    if (ad != null) {
                        list.add(ad);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns null on any exception, which makes parseAds drop the entry; for example imgWidth
     * "abc" throws NumberFormatException and discards the whole ad.
     */
    private AdInfoPoJo parseAd(JSONObject json) {
        AdInfoPoJo ad;
        try {
            ad = new AdInfoPoJo();

            // Each notice URL array is optional; a missing or empty array leaves that list of the
            // ad unchanged.
            JSONArray impress_notice_urls = json.optJSONArray("impress_notice_urls");
            if (impress_notice_urls != null && impress_notice_urls.length() > 0) {
                for (int i = 0; i < impress_notice_urls.length(); i++) {
                    ad.impress_notice_urls.add(impress_notice_urls.optString(i));
                }
            }

            JSONArray click_notice_urls = json.optJSONArray("click_notice_urls");
            if (click_notice_urls != null && click_notice_urls.length() > 0) {
                for (int i = 0; i < click_notice_urls.length(); i++) {
                    ad.click_notice_urls.add(click_notice_urls.optString(i));
                }
            }

            JSONArray before_impress_notice_urls = json.optJSONArray("before_impress_notice_urls");
            if (before_impress_notice_urls != null && before_impress_notice_urls.length() > 0) {
                for (int i = 0; i < before_impress_notice_urls.length(); i++) {
                    ad.before_impress_notice_urls.add(before_impress_notice_urls.optString(i));
                }
            }

            JSONArray download_notice_urls = json.optJSONArray("download_notice_urls");
            if (download_notice_urls != null && download_notice_urls.length() > 0) {
                for (int i = 0; i < download_notice_urls.length(); i++) {
                    ad.download_notice_urls.add(download_notice_urls.optString(i));
                }
            }

            JSONArray download_start_notice_urls = json.optJSONArray("download_start_notice_urls");
            if (download_start_notice_urls != null && download_start_notice_urls.length() > 0) {
                for (int i = 0; i < download_start_notice_urls.length(); i++) {
                    ad.download_start_notice_urls.add(download_start_notice_urls.optString(i));
                }
            }

            JSONArray install_notice_urls = json.optJSONArray("install_notice_urls");
            if (install_notice_urls != null && install_notice_urls.length() > 0) {
                for (int i = 0; i < install_notice_urls.length(); i++) {
                    ad.install_notice_urls.add(install_notice_urls.optString(i));
                }
            }

            ad.adtype = json.optString("ad_type");
            // Width and height are set only when present, so absent values keep whatever
            // AdInfoPoJo defaults them to.
            String imgWidth = json.optString("imgWidth");
            if (!TextUtils.isEmpty(imgWidth)) {
                ad.width = Integer.parseInt(imgWidth);
            }
            String imgHeight = json.optString("imgHeight");
            if (!TextUtils.isEmpty(imgHeight)) {
                ad.height = Integer.parseInt(imgHeight);
            }
            ad.adid = json.optString("adid");
            ad.creative_type = json.optString("creative_type");
            ad.ac_type = json.optString("ac_type");
            ad.click_position = json.optString("click_position");
            ad.app_package = json.optString("app_package");
            ad.app_size = json.optString("app_size");
            ad.htmlStr = json.optString("htmlStr");
            ad.description = json.optString("description");
            ad.img_url = json.optString("img_url");
            ad.click_url = json.optString("click_url");
            ad.title = json.optString("title");
            ad.logo_icon = json.optString("logo_icon");

            ad.wxAppId = json.optString("wxAppId");
            ad.miniProgramOriginId = json.optString("miniProgramOriginId");
            ad.miniPath = json.optString("miniPath");

        } catch (Exception e) {
            ad = null;
        }
        return ad;
    }

}
