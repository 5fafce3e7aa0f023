/*
 * Defines the school-guardian geofence list in two halves. The Presenter holds the Rails list,
 * sets the watch by imei, and loads, removes, inserts or updates, and saves geofences. The View is
 * told which row position changed, or that the whole set changed, so it redraws only what it must.
 * It also shows an empty state when there are no geofences, stops the refresh animation, and
 * redraws one geofence after its switch is saved.
 */
package com.dorrelix.location.function.school_guardian.list;

import com.dorrelix.location.bean.Rails;

import java.util.List;

/**
 * 上学守护列表的 View 与 Presenter 约定
 */
interface SchoolGuardianContract {

    interface View {

        void setPresenter(Presenter presenter);

        /**
         * 没有守护
         */
        void showEmptyUI();

        void notifyItemRemoved(int position);

        void notifyItemChanged(int position);

        void notifyItemInserted(int position);

        void notifyDataSetChanged();

        /**
         * 结束刷新动画
         */
        void finishLoading();

        /**
         * 开关状态修改成功后刷新该条目
         */
        void showRailsStatus(Rails rails);
    }

    interface Presenter {

        void start();

        void refreshRailsList();

        void removeRails(Rails rails);

        /**
         * 新增的守护插入列表，已有的守护更新
         */
        void insertOrChangeRails(Rails rails);

        /**
         * 保存守护（开关状态）
         */
        void saveRails(Rails rails);

        void setImei(String imei);

        List<Rails> getRailsList();
    }
}
