/*
 * Pairs the rails list's View with its Presenter. The Presenter loads, removes and inserts or
 * updates Rails entries for one device. The View shows the empty state and applies changes by
 * position.
 */
package com.dorrelix.location.function.railslist;

import com.dorrelix.location.bean.Rails;

import java.util.List;

/**
 * 电子围栏列表的 View 与 Presenter 约定
 */
interface RailsListContract {

    interface View {

        void setPresenter(Presenter presenter);

        /**
         * 没有围栏
         */
        void showEmptyUI();

        /**
         * These four notify methods mirror RecyclerView.Adapter's notifications, so positions
         * index getRailsList.
         */
        void notifyItemRemoved(int position);

        void notifyItemChanged(int position);

        void notifyItemInserted(int position);

        void notifyDataSetChanged();

        /**
         * 结束刷新动画
         */
        void finishLoading();
    }

    interface Presenter {

        void start();

        void refreshRailsList();

        void removeRails(int position);

        /**
         * 新增的围栏插入列表，已有的围栏更新
         */
        void insertOrChangeRails(Rails rails);

        void setImei(String imei);

        List<Rails> getRailsList();
    }
}
