/*
 * Pairs the guard address page's View with its Presenter. The View moves the map, checks location
 * permission and shows toasts. The Presenter locates the phone and looks up stored address history
 * for a device.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address;

import android.support.annotation.StringRes;

import com.amap.api.maps.model.LatLng;
import com.lk.baselibrary.dao.HistoryRemark;

import java.util.List;

/**
 * 守护地址选择页面的 View 与 Presenter 约定
 */
public interface EditRalisAdContract {

    interface EaDView {

        /**
         * Takes the presenter as an Object, so the View must cast it before use.
         */
        void setPresenter(Object presenter);

        void setMapCamera(LatLng latLng, float zoom);

        /**
         * 检查定位权限
         */
        void checkLocationPermission();

        void showToast(@StringRes int resId);
    }

    /**
     * queryHistoryRemark returns its list directly rather than through a View callback.
     */
    interface EaDPresenter {

        void start();

        /**
         * 定位手机当前位置
         */
        void startMobileLocation();

        void destroyLocationClient();

        /**
         * 查询历史地址
         */
        List<HistoryRemark> queryHistoryRemark(String imei);
    }
}
