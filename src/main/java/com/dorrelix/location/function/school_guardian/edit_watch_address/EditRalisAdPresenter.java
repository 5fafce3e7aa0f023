/*
 * Presenter for the edit-address map screen, which registers itself with the view once it is
 * injected. On start it asks EditAdRailsModel for the watch's last position and centres the map
 * there at zoom 14. If the watch has no position, it asks the view to check location permission
 * instead. startMobileLocation is the separate path that configures and starts a one-shot phone
 * fix through AMapLocationModel. It centres the map on success or shows the failure message.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address;

import com.amap.api.maps.model.LatLng;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.HistoryRemark;
import com.lk.baselibrary.managers.GreenDaoManager;

import java.util.List;

import javax.inject.Inject;

public class EditRalisAdPresenter implements EditRalisAdContract.EaDPresenter {
    private DataCache dataCache;
    private EditRalisAdContract.EaDView eaDView;
    private GreenDaoManager greenDaoManager;
    private AMapLocationModel mAMapLocationModel;
    private EditAdRailsModel mRailsModel;

    @Inject
    public EditRalisAdPresenter(DataCache dataCache, EditRalisAdContract.EaDView eaDView,
                                GreenDaoManager greenDaoManager, AMapLocationModel mAMapLocationModel,
                                EditAdRailsModel mRailsModel) {
        this.dataCache = dataCache;
        this.eaDView = eaDView;
        this.greenDaoManager = greenDaoManager;
        this.mAMapLocationModel = mAMapLocationModel;
        this.mRailsModel = mRailsModel;
    }

    /**
     * 初始化相关操作时在 dagger 中加上注解 @Inject 即可
     * 该方法会在创建对象后自动调用该对象
     */
    @Inject
    void setupListeners() {
        // Runs after construction through Dagger method injection, so the view has its presenter
        // before it calls into it.
        eaDView.setPresenter(this);
    }

    @Override
    public List<HistoryRemark> queryHistoryRemark(String imei) {
        return null;
    }

    @Override
    public void destroyLocationClient() {
    }

    @Override
    public void start() {
        mRailsModel.getLastLocus(new EditAdRailsModel.GetLastLocusCallback() {
            @Override
            public void onSuccess(LatLng lastLatLng) {
                // The same zoom of 14 is used for both the watch position and the phone position.
                eaDView.setMapCamera(lastLatLng, 14.0F);
            }

            @Override
            public void onNullLocus() {
                eaDView.checkLocationPermission();
            }
        });
    }

    @Override
    public void startMobileLocation() {
        // initClient must run before startLocation so the options and listener are in place;
        // because it runs on every call, each start re-applies them.
        mAMapLocationModel.initClient();
        mAMapLocationModel.startLocation(new AMapLocationModel.AMapLocationCallback() {
            @Override
            public void onSuccess(LatLng mobileLatLng) {
                eaDView.setMapCamera(mobileLatLng, 14.0F);
            }

            @Override
            public void onFailure(int res) {
                // res is a string resource id, for example the location-failure string that
                // AMapLocationModel passes on a non-zero error code.
                eaDView.showToast(res);
            }
        });
    }
}
