/*
 * Pairs a view that only receives outcomes (query success, failure, empty, network error, deletion
 * done, or a list of TrafficBean entries) with a presenter that starts a query by int type, loads
 * history for an IMEI string and deletes history.
 */
package com.midezo.deviceinfo.activity.check_traffic;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.bean.TrafficResponse;

import java.util.List;

/**
 * 查询话费 / 流量
 */
public interface CheckTrafficContract {

    interface IView extends IBaseView {
        void showQuerySuccess();

        void showFailed();

        void showTrafficList(List<TrafficResponse.TrafficBean> trafficBeans);

        void showEmpty();

        void showNetError();

        void showDeleteSuccess();
    }

    interface IPresenter extends IBasePresenter {
        void queryTraffic(int type);

        void queryTrafficHistory(String imei);

        void deleteHistoryTraffic();
    }
}
