/*
 * Wraps the AMap location client to get one fix in battery-saving mode. initClient must run first;
 * it applies the options and registers this object as the listener. startLocation then stores the
 * callback and starts the client. onLocationChanged sends either a LatLng or a failure string
 * resource to that callback, and destroyClient releases the client.
 */
package com.dorrelix.location.function.rails;

import android.support.annotation.StringRes;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.dorrelix.location.R;

import javax.inject.Inject;

/**
 * 高德地图定位类
 */
class AMapLocationModel implements AMapLocationListener {

    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationClientOption;
    /**
     * Set by startLocation and read by onLocationChanged; each new start replaces the previous
     * callback.
     */
    private AMapLocationCallback mLocationCallback;

    @Inject
    public AMapLocationModel(AMapLocationClient aMapLocationClient, AMapLocationClientOption aMapLocationClientOption) {
        this.mLocationClient = aMapLocationClient;
        this.mLocationClientOption = aMapLocationClientOption;
    }

    /**
     * 初始化配置信息
     */
    void initClient() {
        //使用省电模式
        mLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //单次定位
        mLocationClientOption.setOnceLocation(true);

        //将配置注入客户端
        mLocationClient.setLocationOption(mLocationClientOption);
        //设置定位监听
        mLocationClient.setLocationListener(this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null location is ignored, so the callback hears nothing in that case.
        if (aMapLocation != null) {
            // Only error code 0 counts as success. Any other code is reported with the single
            // module_location_location_failure message.
            if (aMapLocation.getErrorCode() == 0) {
                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                mLocationCallback.onSuccess(latLng);
                // The client is stopped here, after a fix has been delivered.
                mLocationClient.stopLocation();
            } else {
                mLocationCallback.onFailure(R.string.module_location_location_failure);
            }
        }
    }

    /**
     * 开启定位
     */
    void startLocation(AMapLocationCallback locationCallback) {
        mLocationCallback = locationCallback;
        //开始定位
        mLocationClient.startLocation();
    }

    /**
     * 销毁客户端
     */
    void destroyClient() {
        // The null check lets this be called even if no client was supplied.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    interface AMapLocationCallback {
        void onSuccess(LatLng latLng);
        void onFailure(@StringRes int messageId);
    }
}
