/*
 * Pairs the route history list's View with its Presenter. The Presenter loads, pages and deletes
 * daily Amount entries for one device. The View shows the list and reports refresh, paging, delete
 * and no-network states.
 */
package com.dorrelix.location.function.locuslist;

import android.support.annotation.StringRes;

import com.dorrelix.location.bean.Amount;

import java.util.List;

/**
 * 历史轨迹列表的 View 与 Presenter 约定
 */
interface LocusListContract {

    interface View {

        void setPresenter(Presenter presenter);

        /**
         * Receives the list of Amount entries to show.
         */
        void setDataList(List<Amount> list);

        void finishRefresh();

        void finishLoadMore();

        /**
         * deleteSuc and deleteFail are the View's two delete outcomes.
         */
        void deleteSuc();

        void deleteFail();

        /**
         * 无网络
         */
        void noNet();

        void showToast(@StringRes int resId);
    }

    interface Presenter {

        void start();

        /**
         * Takes the device identifier as a String.
         */
        void setImei(String imei);

        List<Amount> getAmountList();

        /**
         * 下拉刷新
         */
        void refresh();

        /**
         * 加载更多
         */
        void loadMore();

        /**
         * 删除选中日期的轨迹
         */
        void deleteHistorical(List<String> dialyIds);
    }
}
