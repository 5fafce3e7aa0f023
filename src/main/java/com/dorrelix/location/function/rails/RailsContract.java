/*
 * Pairs the rails edit page's View with its Presenter. The View reports the typed name, address
 * and radius and moves the map. The Presenter holds the rails, device, coordinates, times and
 * modify flag, then saves them.
 */
package com.dorrelix.location.function.rails;

import android.support.annotation.StringRes;

import com.amap.api.maps.model.LatLng;
import com.dorrelix.location.bean.Rails;

/**
 * 电子围栏 / 上学守护编辑页面的 View 与 Presenter 约定
 */
interface RailsContract {

    /**
     * Name, address and radius come back from the View as raw Strings, so converting the radius to
     * a number is left to the presenter.
     */
    interface View {

        void setPresenter(Presenter presenter);

        /**
         * 围栏名称
         */
        String getName();

        /**
         * 围栏地址
         */
        String getAddress();

        /**
         * 围栏半径（米）
         */
        String getRadius();

        void setMapCamera(LatLng latLng, float zoom);

        /**
         * 检查定位权限
         */
        void checkLocationPermission();

        /**
         * 保存成功后关闭页面
         */
        void finishActivity();

        void showToast(@StringRes int resId);
    }

    interface Presenter {

        void start();

        /**
         * 定位手机当前位置
         */
        void startMobileLocation();

        void destroyLocationClient();

        /**
         * 新增或修改围栏
         */
        void saveRails();

        void setImei(String imei);

        void setRails(Rails rails);

        /**
         * The modify flag tells saveRails whether it edits existing rails or adds new ones.
         */
        void setIsModifyRails(boolean isModifyRails);

        boolean isModifyRails();

        /**
         * Latitude and longitude are kept as separate floats; getLatLng hands them out as one
         * LatLng.
         */
        float getLat();

        void setLat(float lat);

        float getLon();

        void setLon(float lon);

        LatLng getLatLng();

        String getRailsName();

        String getRailsAddress();

        String getRailsRadius();

        /**
         * Start and end times are plain Strings.
         */
        String getStartTime();

        String getEndTime();
    }
}
