/*
 * Runs the three network calls behind the traffic screen and reports each outcome to the view:
 * sending a charge or flux query, loading the history, and deleting it. Every call reads the
 * openid and access token from DataCache's user, and each request goes through
 * mRxHelper.getFlowable with the activity lifecycle provider. A failed server response shows its
 * message as a toast. A timeout becomes showNetError, and other errors go to ResponseSubscriber's
 * own onError.
 */
package com.midezo.deviceinfo.activity.check_traffic;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.bean.TrafficResponse;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.inject.Inject;

import io.reactivex.Flowable;

public class CheckTrafficPresenter extends RxBasePresenter<CheckTrafficContract.IView, ActivityEvent> implements CheckTrafficContract.IPresenter {

    private JokeNetApi mNetApi;
    private DataCache mDataCache;

    @Inject
    public CheckTrafficPresenter(IBaseView view, LifecycleProvider<ActivityEvent> activityLifecycleProvider, RxHelper<ActivityEvent> activityEventRxHelper,
                                 JokeNetApi mNetApi,
                                 DataCache mDataCache) {
        super(view, activityLifecycleProvider, activityEventRxHelper);
        this.mNetApi = mNetApi;
        this.mDataCache = mDataCache;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void queryTraffic(int type) {

        // Uses the IMEI of DataCache's current device; type is 0 for flux or 1 for charge, as the
        // activity's constants pass it.
        Flowable<BaseResponse> flowable = mRxHelper.getFlowable(mNetApi.getTraffic(
                mDataCache.getDevice().getImei(),
                mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccesstoken(), type
        ), mLifecycleProvider);
        flowable.subscribe(new ResponseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                mView.showQuerySuccess();
            }

            @Override
            public void onFailure(BaseResponse response) {
                mView.showShortToast(response.getMsg());
            }

            @Override
            public void onError(Throwable t) {
                // Only a timeout counts as a network error here, so an UnknownHostException goes
                // to the default handler, unlike in queryTrafficHistory.
                if (t instanceof SocketTimeoutException) {
                    mView.showNetError();
                } else {
                    super.onError(t);
                }
            }
        });

    }

    @Override
    public void queryTrafficHistory(String imei) {
        String currentImei;
        // A null or empty imei falls back to the cached device. For example, "" loads the history
        // of mDataCache's current device, while a non-empty IMEI is used as given.
        if (imei == null || imei.equals("")){
            currentImei = mDataCache.getDevice().getImei();
        } else {
            currentImei = imei;
        }
        Flowable<TrafficResponse> flowable = mRxHelper.getFlowable(mNetApi.getHistoryTraffices(currentImei,
                mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccesstoken()), mLifecycleProvider);
        flowable.subscribe(new ResponseSubscriber<TrafficResponse>() {
            @Override
            public void onSuccess(TrafficResponse response) {
                // An empty result becomes the empty state, not an empty list, so the view also
                // hides its delete button.
                if (response.getTrafficBeanList().isEmpty()) {
                    mView.showEmpty();
                } else {
                    mView.showTrafficList(response.getTrafficBeanList());
                }

            }

            @Override
            public void onFailure(TrafficResponse response) {
                mView.showShortToast(response.getMsg());
            }

            @Override
            public void onError(Throwable t) {
                if (t instanceof SocketTimeoutException
                        || t instanceof UnknownHostException) {
                    mView.showNetError();
                } else {
                    super.onError(t);
                }
            }
        });
    }

    @Override
    public void deleteHistoryTraffic() {
        // Deletes the history of DataCache's current device; on success the view reloads the list.
        Flowable<BaseResponse> flowable = mRxHelper.getFlowable(mNetApi.deleteHistoryTraffices(
                mDataCache.getDevice().getImei(),
                mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccesstoken()), mLifecycleProvider);
        flowable.subscribe(new ResponseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                mView.showDeleteSuccess();
            }

            @Override
            public void onFailure(BaseResponse response) {
                mView.showShortToast(response.getMsg());
            }

            @Override
            public void onError(Throwable t) {
                if (t instanceof SocketTimeoutException) {
                    mView.showNetError();
                } else {
                    super.onError(t);
                }
            }
        });
    }
}
