/*
 * Handles the pacer screen's two network calls through JokeNetApi, one setting a target count and
 * one fetching step data for a date, and reports each outcome back to the view. Each request is
 * passed to mRxHelper with the activity lifecycle provider, subscribed on the IO scheduler and
 * observed on the Android main thread, so every view callback runs on the UI thread. The anonymous
 * ResponseSubscriber subclasses split results into success, failed-response and error paths, each
 * mapped to a view method or a short toast. No state is written between calls, so each call starts
 * an independent subscription.
 */
package com.midezo.deviceinfo.activity.mio_pacer;

import android.util.Log;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.bean.MicPacerResponse;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.utils.SpHelper;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MicPacerPersenter extends RxBasePresenter<MocPacerContract.IView, ActivityEvent>
        implements MocPacerContract.IPresenter {


    private JokeNetApi mNetApi;
    private SpHelper mSpHelper;
    private DaoSession mDaoSession;
    private DeviceInfo mDeviceInfo;

    private DataCache mDataCache;


    /**
     * The first three arguments go to RxBasePresenter, whose inherited mView, mLifecycleProvider
     * and mRxHelper the request methods below use.
     */
    @Inject
    public MicPacerPersenter(IBaseView view, LifecycleProvider<ActivityEvent> activityLifecycleProvider,
                             RxHelper<ActivityEvent> activityEventRxHelper, JokeNetApi jokeNetApi,DataCache dataCache,DaoSession daoSession) {
        super(view, activityLifecycleProvider, activityEventRxHelper);

        mNetApi = jokeNetApi;
        mDaoSession = daoSession;
        mDataCache = dataCache;
    }

    @Override
    public void setTragetMicCount(final int count, String openId, String accesstoken, String imei) {
        mRxHelper.getFlowable(mNetApi.setUpTragetMicCount(imei, openId, accesstoken, count),
                mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        Log.d("response", "" + baseResponse.getCode());
                        mView.viewSetSuccessTragetCount(Integer.toString(count));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, then the view shows a short failure toast.
                        super.onError(e);
                        mView.showShortToast("设置失败");
                    }
                });
    }

    @Override
    public void queryExecuteMicCount(String openId, String accesstoken,String date, String imei) {

        Log.d("MicPacerResponse",openId +"   " + imei);
        // The arguments are reordered for the API: a fixed first value, then imei, openId,
        // accesstoken, and date last.
        mRxHelper.getFlowable(mNetApi.queryStep(20000,imei, openId, accesstoken,date),
                mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<MicPacerResponse>() {
                    @Override
                    public void onSuccess(MicPacerResponse micPacerResponse) {
                        mView.viewGetSetpSuccess(micPacerResponse);

                    }

                    @Override
                    public void onFailure(MicPacerResponse micPacerResponse) {
                        super.onFailure(micPacerResponse);
                        mView.viewGetSetpFailed(micPacerResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showShortToast("无法获取今日步数");
                    }
                });
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
