/*
 * Wraps the AMap location client to get a single position fix and report it through a callback.
 * initClient must run first, since it sets battery-saving, one-shot mode and makes this object the
 * listener. startLocation then stores the callback and starts the client. onLocationChanged turns
 * a good fix into a LatLng with an integer accuracy, or reports a string resource on error.
 * destroyClient releases the client.
 */
package com.dorrelix.location.function.location;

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
    private AMapLocationCallback mLocationCallback;

    @Inject
    AMapLocationModel(AMapLocationClient locationClient,
                      AMapLocationClientOption locationClientOption) {
        mLocationClient = locationClient;
        mLocationClientOption = locationClientOption;
    }

    void initClient() {
        mLocationClientOption
                .setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving)
                .setOnceLocation(true);
        // The option is applied after it is changed, so the mode and the one-shot flag take
        // effect.
        mLocationClient.setLocationOption(mLocationClientOption);
        mLocationClient.setLocationListener(this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null location is ignored and no callback is made.
        if (aMapLocation != null) {
            // Error code 0 means success. Accuracy is truncated to int, so 12.8 metres is reported
            // as 12.
            if (aMapLocation.getErrorCode() == 0) {
                LatLng latLng = new LatLng(aMapLocation.getLatitude(),
                        aMapLocation.getLongitude());
                mLocationCallback.onSuccess(latLng, (int) aMapLocation.getAccuracy());
                // The client is stopped only on the success branch.
                mLocationClient.stopLocation();
            } else {
                mLocationCallback.onFailure(R.string.module_location_location_failure);
            }
        }
    }

    void startLocation(AMapLocationCallback mLocationCallback) {
        // The callback is stored before starting so that it is set when the first result arrives.
        this.mLocationCallback = mLocationCallback;
        mLocationClient.startLocation();
    }

    void destroyClient() {
        if (mLocationClient != null)
            mLocationClient.onDestroy();
    }

    interface AMapLocationCallback {
        void onSuccess(LatLng latLng, int accuracy);

        void onFailure(@StringRes int stringId);
    }
}
