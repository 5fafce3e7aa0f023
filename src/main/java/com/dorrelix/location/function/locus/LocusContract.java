/*
 * Pairs the single-day route screen's View with its Presenter. The View shows route points, moves
 * the camera and shows toasts. The Presenter holds the chosen Amount and loads its route on start.
 */
package com.dorrelix.location.function.locus;

import android.support.annotation.StringRes;

import com.amap.api.maps.model.LatLng;
import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.bean.Locus;

import java.util.List;

/**
 * 单日轨迹页面的 View 与 Presenter 约定
 */
interface LocusContract {

    interface View {

        void setPresenter(Presenter presenter);

        /**
         * 显示轨迹点
         */
        void showLocus(List<Locus> locusList);

        void setMapCamera(LatLng latLng, float zoom);

        void showToast(@StringRes int resId);
    }

    /**
     * setAmount should be called before start, since start loads the route for the held Amount.
     */
    interface Presenter {

        /**
         * 加载轨迹
         */
        void start();

        /**
         * 要显示的日期（每日统计）
         */
        void setAmount(Amount amount);

        Amount getAmount();
    }
}
