/*
 * Sends impression, click, error and log reports for the first ad place of a Ration as HTTP GETs
 * on a scheduler thread. Each public method stores the ration, and for errors also the code and
 * message, in shared fields. It then calls sendReport with a type: 1 for impression, 2 for click,
 * 3 for error, 0 for log. sendReport copies adPlace, errorCode and errorMessage into finals, and
 * the background task puts adPlace back under the instance lock before building the URL. The URL
 * builders read the adPlace field, which another report may have replaced in the meantime.
 * Responses and errors are ignored.
 */
package com.yd.base.request;

import com.yd.base.pojo.AdPlace;
import com.yd.base.pojo.Ration;
import com.yd.config.http.HttpCallbackStringListener;
import com.yd.config.utils.DeviceUtil;
import com.yd.config.utils.DigestUtil;
import com.yd.config.utils.ScheduledExecutorUtil;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class AdReportManager {
    private static AdReportManager instance;

    private Ration ration;
    private AdPlace adPlace;
    /**
     * errorCode and errorMessage are set only by reportError and never cleared, so later reports
     * copy the last values, though only type 3 puts them in the URL.
     */
    private String errorCode;
    private String errorMessage;


    /**
     * 实例化
     */
    public static AdReportManager getInstance() {
        if (instance == null) {
            synchronized (AdReportManager.class) {
                instance = new AdReportManager();
            }
        }
        return instance;
    }

    /**
     * 上报展示广告
     */
    public synchronized void reportImpression(String mediaId, String pid, Ration ration) {
        this.ration = ration;
        sendReport(1, mediaId, pid);
    }

    /**
     * 上报点击广告
     */
    public synchronized void reportClick(String mediaId, String pid, Ration ration) {
        this.ration = ration;
        sendReport(2, mediaId, pid);
    }

    /**
     * 上报广告错误
     */
    public synchronized void reportError(String mediaId, String pid, Ration ration, String errorCode, String errorMessage) {
        this.ration = ration;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        sendReport(3, mediaId, pid);
    }

    /**
     * 推荐日志上报
     */
    public synchronized void reportLog(String mediaId, String pid, Ration ration) {
        //构建日志上报
        this.ration = ration;
        sendReport(0, mediaId, pid);
    }
    /**
     * 上报
     */
    private synchronized void sendReport(final int type, final String mediaId, final String pid) {
        // Nothing is sent when the ration or its place list is null or empty; only the place at
        // index 0 is ever reported.
        if (ration == null || ration.adplaces == null || ration.adplaces.size() == 0) {
            return;
        }
        adPlace = ration.adplaces.get(0);
        // A null first place also ends the report silently.
        if (adPlace == null) {
            return;
        }


        // These snapshots hold the values from this call, because the fields may change before the
        // scheduled task runs.
        final AdPlace place = adPlace;
        final String code = errorCode;
        final String message = errorMessage;
        ScheduledExecutorUtil.getInstance().getScheduler().execute(new Runnable() {
            @Override
            public void run() {
                String url = "";
                // Locks the same monitor as the synchronized methods, so restoring adPlace and
                // building the URL cannot interleave with another report that reassigns adPlace.
                synchronized (AdReportManager.this) {
                    adPlace = place;
                    if (1 == type) {
                        url = "http://www.ads.example:8082/log/newMimpr/v/2" + buildTrackingParams(mediaId, pid);
                    } else if (2 == type) {
                        url = "http://www.ads.example:8082/log/newMclick" + buildTrackingParams(mediaId, pid);
                    } else if (3 == type) {
                        // The error URL adds the code as it is and the message encoded.
                        url = "http://www.ads.example:8082/log/newErrorLog" + buildTrackingParams(mediaId, pid) + "&"
                                + "code=" + code + "&" + "message=" +
                                DeviceUtil.encode(message);
                    } else {
                        // Any other type, including 0, uses buildLogUrl, which returns a complete
                        // URL on port 8081 rather than a path suffix on port 8082.
                        url = buildLogUrl(mediaId, pid);
                    }
                }
                //开始请求上报
                HttpRequestManager.getInstance().doGet(url, new HttpCallbackStringListener() {
                    @Override
                    public void onSuccess(String data) {

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            }
        });
    }
    /**
     * 创建上报请求参数
     */
    private String buildTrackingParams(String mediaId, String pid) {
        StringBuffer sb = new StringBuffer();
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The sid input joins place id, IMEI and the current millisecond with underscores; for
        // example, place "p1", IMEI "123" and time 1700000000000 give "p1_123_1700000000000", so
        // each report gets a different sid.
        String sid = DigestUtil.encrypt(adPlace.adPlaceId + "_" + DeviceUtil.getImei() + "_" + timestamp, "REPLACE_WITH_KEY");
        String sysVersion = DeviceUtil.getDeviceSystemVersion();
        String localIpAddress = getLocalIpAddress();

        String deviceMAN = DeviceUtil.getDeviceMANUFACTURER();

        String deviceModel = DeviceUtil.getDeviceModel();

        String networkType = DeviceUtil.getNetworkType();


        String sidEn = DeviceUtil.encode(sid);
        //系统版本
        String sysVersionEn = DeviceUtil.encode(sysVersion);

        // isDd and rf are always sent as "0".
        String isDdEn = "0";
        //网络类型
        String reportTypeEn = DeviceUtil.encode(networkType);
        String reportTryCountEn = "0";
        //ip地址
        String ipEn = DeviceUtil.encode(localIpAddress);

        String makeEn = DeviceUtil.encode(deviceMAN);
        String modelEn = DeviceUtil.encode(deviceModel);


        // adPlace.type is sent twice, as advtp and as adKind.
        sb.append("?").append("advId=").append(adPlace.advertiserId).
                append("&").append("sid=").append(sidEn).
                append("&").append("advtp=").append(adPlace.type).
                append("&").
                append("pid=").append(DeviceUtil.encode(pid)).
                append("&").append("mid=").append(DeviceUtil.encode(mediaId)).append("&").append("os=").
                append("ANDROID").append("&").
                append("osv=").append(sysVersionEn).
                append("&").
                append("ip=").append(ipEn).
                append("&").append("make=").append(makeEn).append("&").
                append("model=").append(modelEn).
                append("&")
                .append("isDd=").append(isDdEn)
                .append("&").append("ctype=").append(reportTypeEn).
                append("&").
                append("rf=").append(reportTryCountEn)
                .append("&adKind=")
                .append(this.adPlace.type);
        return sb.toString();
    }
    /**
     * 获取设备IP
     */
    private String getLocalIpAddress() {
        String ip = null;// IPV4
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            // The outer loop stops once an address is found, and the inner break ends the scan of
            // the current interface.
            while (ip == null && en.hasMoreElements()) {
                NetworkInterface networkInterface = en.nextElement();
                Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress inetAddress = inetAddresses.nextElement();
                    if (!(inetAddress instanceof Inet6Address) && !"127.0.0.1".equals(inetAddress.getHostAddress())) {
                        ip = inetAddress.getHostAddress();
                        break;
                    }
                }
            }
        } catch (SocketException e) {
        }

        return ip;
    }

    /**
     * 广告日志url请求地址
     *
     * @return 日志上报url
     */
    private String buildLogUrl(String mediaId, String pid) {
        StringBuilder sb = new StringBuilder();
        //广告位id
        String adPlaceId = DeviceUtil.encode(adPlace.adPlaceId);
        //应用id
        String appId = DeviceUtil.encode(adPlace.appId);
        //媒体id
        String media = DeviceUtil.encode(mediaId);
        //系统类型,android
        String sysType = "ANDROID";
        //系统版本
        String sysVersion = DeviceUtil.encode(DeviceUtil.getDeviceSystemVersion());
        String ip = DeviceUtil.encode(getLocalIpAddress());

        //制造商
        String make = DeviceUtil.encode(DeviceUtil.getDeviceMANUFACTURER());
        //品牌
        String brand = DeviceUtil.encode(DeviceUtil.getDeviceBrand());
        //机型
        String model = DeviceUtil.encode(DeviceUtil.getDeviceModel());
        //设备类型
        String deviceType = DeviceUtil.isTablet() ? "2" : "1";

        String androidId = DeviceUtil.getAndroidID();
        String cType = "2";

        // The imei and androidid values go in unencoded, and ts is the current time in
        // milliseconds.
        sb.append("http://www.ads.example:8081/yd3/log").append("?").append("advertiserId=").append(adPlace.advertiserId).append("&")
                .append("adPlaceId=").append(adPlaceId).append("&").append("appId=").append(appId).append("&")
                .append("type=").append(adPlace.type).append("&").append("uid=").append(DeviceUtil.encode(pid)).append("&")
                .append("mid=").append(media).append("&").append("os=").append(sysType).append("&")
                .append("osv=").append(sysVersion).append("&").append("ip=").append(ip).append("&")
                .append("make=").append(make).append("&").append("brand=").append(brand).append("&")
                .append("model=").append(model).append("&").append("width=").append(DeviceUtil.getMobileWidth()).append("&")
                .append("height=").append(DeviceUtil.getMobileHeight()).append("&").append("imei=").append(DeviceUtil.getImei()).
                append("&").append("deviceType=").append(deviceType).append("&").append("androidid=").append(androidId).append("&").
                append("cType=").append(cType).append("&").
                append("ts=").append(System.currentTimeMillis())
                .append("&adKind=")
                .append(adPlace.type);
        return sb.toString();
    }
}
