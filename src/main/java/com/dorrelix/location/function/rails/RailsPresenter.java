/*
 * Connects the geofence editing screen to RailsModel and AMapLocationModel. start centres the map
 * on the device's last reported position, or asks the view to check location permission when there
 * is none. startMobileLocation centres the map on the phone's own fix instead. saveRails checks
 * the radius, then creates or modifies a geofence depending on mIsModifyRails. Before saving, the
 * view must set that flag and the IMEI, and for an edit also the Rails record. The remaining
 * accessors pass through to the model.
 */
package com.dorrelix.location.function.rails;

import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.dorrelix.location.R;
import com.dorrelix.location.bean.Rails;
import com.lk.baselibrary.utils.ToastUtil;

import javax.inject.Inject;

final class RailsPresenter implements RailsContract.Presenter {

    private RailsContract.View mRailsView;
    private RailsModel mRailsModel;
    private AMapLocationModel mAMapLocationModel;

    /**
     * false by default, so saveRails creates a record; true makes it modify the one given through
     * setRails.
     */
    private boolean mIsModifyRails;

    @Inject
    RailsPresenter(RailsContract.View railsView, RailsModel railsModel,
                   AMapLocationModel aMapLocationModel) {
        mRailsView = railsView;
        mRailsModel = railsModel;
        mAMapLocationModel = aMapLocationModel;
    }

    /**
     * Dagger calls this injected method after the constructor, so the view receives the presenter
     * only once it is fully built.
     */
    @Inject
    void setupListeners() {
        mRailsView.setPresenter(this);
    }

    @Override
    public void start() {
        mRailsModel.getLastLocus(new RailsModel.GetLastLocusCallback() {

            @Override
            public void onSuccess(LatLng location) {
                mRailsView.setMapCamera(location, 14);
            }

            @Override
            public void onNullLocus() {
                mRailsView.checkLocationPermission();
            }
        });
    }

    @Override
    public void startMobileLocation() {
        // The client is set up before each location request; destroyLocationClient calls
        // destroyClient on the same model.
        mAMapLocationModel.initClient();
        mAMapLocationModel.startLocation(new AMapLocationModel.AMapLocationCallback() {

            @Override
            public void onSuccess(LatLng location) {
                mRailsView.setMapCamera(location, 14);
            }

            @Override
            public void onFailure(@StringRes int failedResId) {
                mRailsView.showToast(failedResId);
            }
        });
    }

    @Override
    public void saveRails() {
        String railsRadius = mRailsView.getRadius();
        // An empty radius and an out-of-range one show the same toast, and nothing reaches the
        // model.
        if (TextUtils.isEmpty(railsRadius))
            ToastUtil.toastShort(R.string.module_location_area);
        else {
            // Non-numeric text such as "abc" or "1.5" is treated as out of range.
            int radils;
            try {
                radils = Integer.parseInt(railsRadius);
            } catch (NumberFormatException e) {
                radils = -1;
            }
            // Accepted radii are 300 to 3000 inclusive: "300" and "3000" pass, while "299", "3001"
            // and any text that parses to -1 are rejected.
            if (radils < 300 || radils > 3000) {
                ToastUtil.toastShort(R.string.module_location_area);
            } else {
                String railsName = mRailsView.getName();
                String railsAddress = mRailsView.getAddress();

                // One callback serves both save paths: checkInput errors become toasts, and
                // success closes the activity.
                RailsModel.SaveRailsCallback saveRailsCallback = new RailsModel.SaveRailsCallback() {

                    @Override
                    public void onError(@StringRes int tipResId) {
                        mRailsView.showToast(tipResId);
                    }

                    @Override
                    public void onSuccess() {
                        mRailsView.finishActivity();
                    }
                };
                // Edit mode needs a record loaded with setRails first, since the model reads its
                // id and schedule.
                if (mIsModifyRails) {
                    mRailsModel.saveOldRails(railsName, railsAddress, railsRadius, saveRailsCallback);
                } else {
                    mRailsModel.saveNewRails(railsName, railsAddress, railsRadius, saveRailsCallback);
                }
            }
        }
    }

    @Override
    public void destroyLocationClient() {
        mAMapLocationModel.destroyClient();
    }

    @Override
    public void setImei(String imei) {
        mRailsModel.setImei(imei);
    }

    @Override
    public float getLat() {
        return mRailsModel.getLat();
    }

    @Override
    public void setLat(float lat) {
        mRailsModel.setLat(lat);
    }

    @Override
    public float getLon() {
        return mRailsModel.getLon();
    }

    @Override
    public void setLon(float lon) {
        mRailsModel.setLon(lon);
    }

    @Override
    public void setIsModifyRails(boolean isModifyRails) {
        mIsModifyRails = isModifyRails;
    }

    @Override
    public boolean isModifyRails() {
        return mIsModifyRails;
    }

    @Override
    public void setRails(Rails rails) {
        mRailsModel.setRails(rails);
    }

    @Override
    public String getRailsName() {
        return mRailsModel.getRailsName();
    }

    @Override
    public String getRailsAddress() {
        return mRailsModel.getRailsAddress();
    }

    @Override
    public String getRailsRadius() {
        return mRailsModel.getRailsRadius();
    }

    @Override
    public String getStartTime() {
        return mRailsModel.getmStartTime();
    }

    @Override
    public String getEndTime() {
        return mRailsModel.getmEndTime();
    }

    @Override
    public LatLng getLatLng() {
        return mRailsModel.getLatLng();
    }
}
