/*
 * Sits between the location screen and two data sources: LocationModel for server-side track, rail
 * and device requests, and AMapLocationModel for the phone's own position. View actions arrive
 * through the contract methods. Each result goes back to the view as a camera move, a marker,
 * battery data, a toast or a loading change. The battery and last-location requests call
 * LocationNetApi directly and bind to the view's lifecycle by casting it to LocationFragment.
 */
package com.dorrelix.location.function.location;

import com.amap.api.maps.model.LatLng;
import com.dorrelix.location.bean.BatteryResponse;
import com.dorrelix.location.bean.Locus;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.dorrelix.location.retrofit.response.LastLocationResponse;
import com.dorrelix.location.rxfamily.RxHelper;
import com.dorrelix.location.rxfamily.RxSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.bean.DeviceMsgResponse;
import com.lk.baselibrary.utils.LogUtil;

import java.net.SocketTimeoutException;
import java.util.List;

import javax.inject.Inject;

final class LocationPresenter implements LocationContract.Presenter {

    private LocationContract.View mLocationView;

    private LocationModel mLocationModel;

    private AMapLocationModel mAMapLocationModel;

    private LocationNetApi api;

    private DataCache mDataCache;

    /**
     * DataCache must already hold a user and a device when the battery and last-location methods
     * run, because they read both without checks.
     */
    @Inject
    LocationPresenter(LocationContract.View locationView, LocationModel locationModel,
                      AMapLocationModel aMapLocationModel, LocationNetApi api, DataCache mDataCache){
        this.mLocationView = locationView;
        this.mLocationModel = locationModel;
        this.mAMapLocationModel = aMapLocationModel;
        this.api = api;
        this.mDataCache = mDataCache;
    }

    @Inject
    void setupListeners(){
        mLocationView.setPresenter(this);
    }
    @Override
    public String getImei() {
        return mLocationModel.getImei();
    }

    @Override
    public void start() {
        mAMapLocationModel.initClient();
        mLocationModel.loadRailsList();
    }

    /**
     * Passes today's track points straight to the view; if the request fails, the view is not
     * told.
     */
    private void getHistory(){
        mLocationModel.getLocus(new LocationModel.GetLocusCallback() {
            @Override
            public void onSuccess(List<Locus> locusList) {
                mLocationView.showLocus(locusList);
            }
        });
    }

    @Override
    public void refresh() {
    }

    @Override
    public void getDistance() {

    }

    @Override
    public void getUserLocation(){
        // On success the map centres on the user at zoom 14 and loading is dismissed. A failure
        // shows a toast for the given code and dismisses loading.
        mAMapLocationModel.startLocation(new AMapLocationModel.AMapLocationCallback() {
            @Override
            public void onSuccess(LatLng latLng, int withd) {
                //用户当前位置作为坐标中心
                mLocationView.setMapCamera(latLng,14f);
                //绘制用户标识点
                mLocationView.drawUserMarker(latLng,withd,null,"");
                mLocationView.dismissLoding();
            }

            @Override
            public void onFailure(int res) {
                mLocationView.showToast(res);
                mLocationView.dismissLoding();
            }
        });
    }

    @Override
    public void getDeviceLocation() {
        mLocationModel.getDeviceLocation(new LocationModel.GetCurrentLocusCallback() {
            @Override
            public void onfail(String msg) {
                mLocationView.showLoadingMsg(msg);
            }

            @Override
            public void onSuccess(String code) {
                mLocationView.onLocationSuccess(code);
            }

            @Override
            public void onfail() {
                mLocationView.dismissLoding();
            }
        });
    }

    @Override
    public void destroyLocationClient() {
        mAMapLocationModel.destroyClient();
    }

    @Override
    public void getBattery(){
        api.queryBattery(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(),mDataCache.getUser().getOpenid(),mDataCache.getUser().getAccesstoken(),"['battery']")
                .compose(RxHelper.<BatteryResponse>io_main())
                .compose(((LocationFragment)mLocationView).<BatteryResponse>bindToLifecycle())
                .subscribe(new RxSubscriber<BatteryResponse>() {
            @Override
            public void onNormal(BatteryResponse batteryResponse) {
                mLocationView.getBatterySuccess(batteryResponse);
            }
        });
    }

    @Override
    public void getLastLocation(){
        api.queryLastLocus(mDataCache.getDevice().getVendor(),mDataCache.getDevice().getImei(),
                mDataCache.getUser().getOpenid(),mDataCache.getUser().getAccesstoken())
                .compose(RxHelper.<LastLocationResponse>io_main())
                .compose(((LocationFragment)mLocationView).<LastLocationResponse>bindToLifecycle())
                .subscribe(new RxSubscriber<LastLocationResponse>() {
                    @Override
                    public void onNormal(LastLocationResponse locus) {
                        if(locus.getLocation()!=null && locus.getLocation().getId()!=null){
                            LogUtil.i("onNormal",""+locus.getLocation().getTimestamp());
                            LatLng latLng = new LatLng(locus.getLocation().getLat(),locus.getLocation().getLon());
                            mLocationView.setMapCamera(latLng,14f);
                        }else {
                            getDeviceLocation();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if(!(throwable instanceof SocketTimeoutException)){
                            super.onError(throwable);
                        }
                        mLocationView.getDeviceLocationError();
                    }
                });
    }

    @Override
    public void getLastLocation2(){
        // The token is passed before the openid here, the reverse of the order in getLastLocation.
        api.queryLastLocus2(mDataCache.getDevice().getImei(),mDataCache.getUser().getAccesstoken()
                ,mDataCache.getUser().getOpenid())
                .compose(RxHelper.<DeviceMsgResponse>io_main())
                .compose(((LocationFragment)mLocationView).<DeviceMsgResponse>bindToLifecycle())
                .subscribe(new RxSubscriber<DeviceMsgResponse>() {
                    @Override
                    public void onNormal(DeviceMsgResponse locus) {
                        if(locus.getLastLocation()!=null && locus.getLastLocation().getId()!=null){
                            LogUtil.i("onNormal",""+locus.getLastLocation().getTimestamp());
                            // Coordinates arrive as strings; Double.parseDouble throws on null or
                            // non-numeric text, so such a response fails inside onNormal.
                            LatLng latLng = new LatLng(Double.parseDouble(locus.getLastLocation().getLat())
                                    ,Double.parseDouble(locus.getLastLocation().getLon()));
                            ((LocationFragment)mLocationView).setIsSubLocation(true);
                            mLocationView.setMapCamera(latLng,14f);
                            mLocationView.setBattery(locus.getBattery(),
                                    locus.getMax_level(),locus.getCurr_level());
                            // Unlike getUserLocation, the marker is drawn with 10 and with the
                            // location's type, timestamp and address.
                            mLocationView.drawUserMarker(latLng,10,
                                    locus.getLastLocation().getLoc_type(),locus.getLastLocation().getTimestamp(),
                                    locus.getLastLocation().getAddress());
                        }else {
                            getDeviceLocation();
                        }
                    }

                    // Both overrides only call the defaults, so failures here never reach the
                    // view.
                    @Override
                    public void onAbnormal(DeviceMsgResponse deviceMsgResponse) {
                        super.onAbnormal(deviceMsgResponse);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }
}
