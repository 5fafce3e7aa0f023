/*
 * Requests ad configuration for a media id over HTTP GET and passes the parsed result to
 * listeners. requestAdConfig builds a query of device details and creates a fresh instance that
 * holds the two listeners. The response goes to that instance's handleResponse, which decodes the
 * JSON "data" field with DES3Utils and hands the result to handleAdRation. Failures split across
 * listeners: an empty body or a blocked region goes to adViewListener, while an unparsable ration
 * goes to apiListener. On success, two switches are stored in SPUtil before the callback.
 */
package com.yd.base.request;

import android.text.TextUtils;

import com.yd.base.interfaces.AdViewListener;
import com.yd.base.interfaces.ApiListener;
import com.yd.base.pojo.AdRation;
import com.yd.base.util.AnalyzeJsonUtil;
import com.yd.config.exception.YdError;
import com.yd.config.http.HttpCallbackStringListener;
import com.yd.config.utils.DES3Utils;
import com.yd.config.utils.DeviceUtil;
import com.yd.config.utils.SPUtil;

import org.json.JSONException;
import org.json.JSONObject;

//广告配置请求
public class AdConfigManager {
    private  AdViewListener adViewListener;
    private static AdConfigManager instance;
    private  ApiListener apiListener;


    /**
     * 配置单例实例
     */
    public static AdConfigManager getInstance() {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                instance = new AdConfigManager();
            }
        }
        return instance;
    }
    /**
     * 请求广告配置信息
     *
     * @param mediaId        媒体id
     * @param adViewListener 广告实现类监听请求结果
     * @param apiListener    广告实例类监听请求结果
     */
    public void requestAdConfig(String mediaId, AdViewListener adViewListener, ApiListener apiListener) {
        // A new instance per call lets each response reach the listeners passed in that call,
        // instead of listeners stored on the shared singleton that a later call could replace.
        final AdConfigManager request = new AdConfigManager();
        request.adViewListener = adViewListener;
        request.apiListener = apiListener;
        // The device query from buildConfigQuery starts with "?", so it is appended straight to
        // the path.
        String url = "http://www.ads.example:8081/yd3/mediaconfig/v/2" + buildConfigQuery(mediaId);
        //执行GET请求
        HttpRequestManager.getInstance().doGet(url, new HttpCallbackStringListener() {
            @Override
            public void onSuccess(String data) {
                request.handleResponse(data);
            }

            // Network errors are dropped, so neither listener hears about them.
            @Override
            public void onError(Exception e) {

            }
        });
    }
    /**
     * 处理广告配置请求返回的数据
     */
    private void handleResponse(String data) {
        // An empty body is reported only through adViewListener; apiListener is not called.
        if (TextUtils.isEmpty(data)) {
            adViewListener.onAdFailed(new YdError("响应内容为空"));
        } else {
            JSONObject json = null;
            try {
                json = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If the body is not valid JSON, json stays null and no listener is called; a failed
            // decode or inner parse is likewise only printed.
            if (json != null) {
                String dataStr = json.optString("data");
                String decode;
                try {
                    decode = DES3Utils.decode(dataStr);
                    JSONObject jsonDataContent = new JSONObject(decode);
                    handleAdRation(jsonDataContent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * 解析广告配置并回调结果
     */
    private void handleAdRation(JSONObject jsonDataContent) {
        AdRation adRation = AnalyzeJsonUtil.getInstance().getAdRation(jsonDataContent);
        if (adRation != null) {
            // A ret of -1 is reported as a blocked region through adViewListener, and nothing is
            // stored.
            if (adRation.ret == -1) {
                adViewListener.onAdFailed(new YdError("当前区域已被屏蔽"));
            } else {
                // The switches are written before onSuccess, so code reading SPUtil from the
                // callback already sees the new values.
                SPUtil.getInstance().putBoolean("close_ADVEntry",adRation.closeADVEntry);
                SPUtil.getInstance().putBoolean("close_HMT",adRation.closeHMT);
                apiListener.onSuccess(adRation);
            }
        } else {
            // A null ration from the parser goes to apiListener.onFailed, not adViewListener.
            apiListener.onFailed();
        }
    }
    /**
     * 构建广告配置请求URL
     */
    private String buildConfigQuery(String mediaId) {
        String packageName = DeviceUtil.getMyPackageName();
        String imei = DeviceUtil.getImei();
        String millis = String.valueOf(System.currentTimeMillis());
        String sysVersion = DeviceUtil.getDeviceSystemVersion();
        String resolution = DeviceUtil.getResolution();
        // The resolution is split on "x"; for example, "1080x1920" gives w=1080 and h=1920.
        String[] resInfo = resolution.split("x");
        String width = resInfo[0];
        String height = resInfo[1];
        String model = DeviceUtil.getModel();
        String networkType = DeviceUtil.getNetworkType();
        String macAddress = DeviceUtil.getMacAddress();
        StringBuilder sb = new StringBuilder();
        //媒体id编码
        String mediaIdEn = DeviceUtil.encode(mediaId);
        //广告id
        String adIdEn = "";
        //应用包名编码
        String packageNameEn = DeviceUtil.encode(packageName);
        //系统版本编码
        String sysVersionEn = DeviceUtil.encode(sysVersion);
        //机型编码
        String modelEn = DeviceUtil.encode(model);
        //mac编码
        String macAddressEn = DeviceUtil.encode(macAddress);
        sb.append("?");
        sb.append("mediaId=").append(mediaIdEn).append("&");
        sb.append("aid=").append(adIdEn).append("&");
        sb.append("ver=").append(2).append("&");
        sb.append("pkg=").append(packageNameEn).append("&");
        // imei and nt are appended without DeviceUtil.encode, unlike the other text fields.
        sb.append("imei=").append(imei).append("&");
        sb.append("ts=").append(millis).append("&");
        sb.append("os=").append("ANDROID").append("&");
        sb.append("osv=").append(sysVersionEn).append("&");
        sb.append("w=").append(width).append("&");
        sb.append("h=").append(height).append("&");
        sb.append("model=").append(modelEn).append("&");
        sb.append("nt=").append(networkType).append("&");
        sb.append("mac=").append(macAddressEn);
        return sb.toString();
    }
}
