/*
 * Wraps an injected AMap location client to get a single fix of the phone's position and reports
 * the result through AMapLocationCallback. Callers run initClient to set battery-saving, one-shot
 * options and register this object as the listener, then call startLocation with a callback.
 * onLocationChanged turns a zero error code into a LatLng and stops the client; any other code
 * becomes a failure string resource. destroyClient releases the client.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address;

import android.support.annotation.StringRes;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.dorrelix.location.R;

import javax.inject.Inject;

class AMapLocationModel implements AMapLocationListener {
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationClientOption;
    /**
     * Set by startLocation and read in onLocationChanged, so a result must only arrive after
     * startLocation has stored a callback.
     */
    private AMapLocationCallback mLocationCallback;

    interface AMapLocationCallback {
        void onSuccess(LatLng mobileLatLng);

        void onFailure(@StringRes int res);
    }

    @Inject
    public AMapLocationModel(AMapLocationClient mLocationClient, AMapLocationClientOption mLocationClientOption) {
        this.mLocationClient = mLocationClient;
        this.mLocationClientOption = mLocationClientOption;
    }

    void initClient() {
        mLocationClientOption.setLocationMode(AMapLocationClientOption.
                AMapLocationMode.Battery_Saving);
        // One-shot mode means a single result is delivered per start.
        mLocationClientOption.setOnceLocation(true);
        /**
         * 设置定位参数
         */
        mLocationClient.setLocationOption(mLocationClientOption);
        /**
         * 设置定位回调监听
         */
        mLocationClient.setLocationListener(this);
    }

    /**
     * 定位结果回调
     *
     * @param amapLocation 位置信息类
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null location is ignored, and neither callback runs.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                LatLng mobileLatLng = new LatLng(amapLocation.getLatitude(),
                        amapLocation.getLongitude());
                mLocationCallback.onSuccess(mobileLatLng);
                // The client is stopped only on success; after a failure it is left as it is.
                mLocationClient.stopLocation();
            } else {
                mLocationCallback.onFailure(R.string.module_location_location_failure);
            }
        }
    }

    void startLocation(AMapLocationCallback callback) {
        // The callback is stored before starting so the listener can reach it when the first
        // result arrives.
        mLocationCallback = callback;
        mLocationClient.startLocation();
    }

    void destroyClient() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();//销毁定位客户端。
        }
    }
}
