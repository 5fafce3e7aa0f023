/*
 * Fetches the watch's last reported position from the server and hands it to a callback as a map
 * coordinate. The constructor copies the user's openid and access token and the device's vendor
 * and IMEI out of DataCache once. Later changes in DataCache are therefore not seen by this
 * instance. getLastLocus sends these values to queryLastLocus, composes the call with
 * RxHelper.io_main and subscribes. It reports onSuccess with the position, or onNullLocus when
 * there is none.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address;

import com.amap.api.maps.model.LatLng;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.dorrelix.location.retrofit.response.LastLocationResponse;
import com.dorrelix.location.rxfamily.RxHelper;
import com.dorrelix.location.rxfamily.RxSubscriber;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

class EditAdRailsModel {
    private LifecycleProvider<ActivityEvent> mLifecycleProvider;
    private LocationNetApi mNetApi;
    private String mOpenId;
    private String mAccessToken;
    private int mVendor;
    private String mImei;

    @Inject
    EditAdRailsModel(LocationNetApi mNetApi, DataCache dataCache) {
        this.mNetApi = mNetApi;
        mOpenId = dataCache.getUser().getOpenid();
        mAccessToken = dataCache.getUser().getAccesstoken();
        mVendor = dataCache.getDevice().getVendor();
        mImei = dataCache.getDevice().getImei();
    }

    interface GetLastLocusCallback {
        void onSuccess(LatLng lastLatLng);

        void onNullLocus();
    }

    void getLastLocus(GetLastLocusCallback callback) {
        mNetApi.queryLastLocus(mVendor, mImei, mOpenId, mAccessToken)
                .compose(RxHelper.<LastLocationResponse>io_main())
                .subscribe(new RxSubscriber<LastLocationResponse>() {
                    @Override
                    public void onNormal(LastLocationResponse locus) {
                        // A response without a location body counts as no location yet.
                        if (locus.getLocation() != null) {
                            // A location whose id is null is treated the same as no location.
                            if (locus.getLocation().getId() == null) {
                                callback.onNullLocus();
                            } else {
                                // Latitude goes first and longitude second, in the order LatLng
                                // expects.
                                LatLng mLastLatLng = new LatLng(locus.getLocation().getLat(),
                                        locus.getLocation().getLon());
                                callback.onSuccess(mLastLatLng);
                            }
                        } else callback.onNullLocus();
                    }

                    @Override
                    public void onAbnormal(LastLocationResponse locus) {
                        // The parent handling runs first, then the caller is told there is no
                        // position, so every abnormal reply ends in onNullLocus.
                        super.onAbnormal(locus);
                        callback.onNullLocus();
                    }
                });
    }
}
