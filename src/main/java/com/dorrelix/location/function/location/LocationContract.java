/*
 * Splits the location screen into a View and a Presenter. The View draws markers, routes, battery
 * and loading states on the map. The Presenter fetches phone and watch positions, battery and last
 * locations, and reports the results back through the View.
 */
package com.dorrelix.location.function.location;

import android.support.annotation.StringRes;

import com.amap.api.maps.model.LatLng;
import com.dorrelix.location.bean.BatteryResponse;
import com.dorrelix.location.bean.Locus;

import java.util.List;

/**
 * 定位页面的 View 与 Presenter 约定
 */
interface LocationContract {

    interface View {

        /**
         * The View receives its Presenter through this setter rather than building one.
         */
        void setPresenter(Presenter presenter);

        /**
         * 移动地图镜头
         */
        void setMapCamera(LatLng latLng, float zoom);

        /**
         * 画出手表位置的标记和精度圈
         */
        void drawUserMarker(LatLng latLng, int radius, String type, String address);

        /**
         * 画出手表位置的标记和精度圈，并显示定位时间
         */
        void drawUserMarker(LatLng latLng, int radius, String type, double time, String address);

        /**
         * 显示轨迹
         */
        void showLocus(List<Locus> locusList);

        /**
         * Takes the whole battery reply, while setBattery below takes the level already split into
         * three ints.
         */
        void getBatterySuccess(BatteryResponse batteryResponse);

        /**
         * 获取手表位置失败
         */
        void getDeviceLocationError();

        /**
         * Shows loading with no text; showLoadingMsg below carries a message string instead.
         */
        void showLoading();

        /**
         * 定位指令已下发
         */
        void onLocationSuccess(String msg);

        void showLoadingMsg(String msg);

        void dismissLoding();

        /**
         * 显示电量
         */
        void setBattery(int battery, int max_level, int curr_level);

        /**
         * Takes a string resource id, so callers pass R.string values rather than literal text.
         */
        void showToast(@StringRes int resId);
    }

    interface Presenter {

        void start();

        void refresh();

        void getDistance();

        /**
         * 定位手机自己的位置
         */
        void getUserLocation();

        /**
         * 让手表立即定位
         */
        void getDeviceLocation();

        void destroyLocationClient();

        void getBattery();

        void getLastLocation();

        void getLastLocation2();

        /**
         * Exposes the device identifier string the presenter works with.
         */
        String getImei();
    }
}
