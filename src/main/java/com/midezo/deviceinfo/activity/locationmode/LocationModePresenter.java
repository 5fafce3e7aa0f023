/*
 * Sends a new location mode for the cached device to the server. When the reply carries code 0, it
 * stores that mode on the device's local GreenDao record before updating the view. The request is
 * tied to the activity lifecycle and dropped on DESTROY. The database write runs on an io thread
 * and the view callbacks run on the main thread. The lifecycle hooks are empty, so nothing is
 * loaded when the screen starts.
 */
package com.midezo.deviceinfo.activity.locationmode;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LocationModePresenter extends RxBasePresenter<LocationModeContract.IView, ActivityEvent>
        implements LocationModeContract.IPresenter {

    private JokeNetApi mNetApi;
    private DataCache mDataCache;
    private GreenDaoManager greenDaoManager;

    @Inject
    public LocationModePresenter(IBaseView view, LifecycleProvider<ActivityEvent> activityLifecycleProvider,
                                 RxHelper<ActivityEvent> activityEventRxHelper, JokeNetApi mNetApi, DataCache mDataCache
            , GreenDaoManager greenDaoManager) {
        super(view, activityLifecycleProvider, activityEventRxHelper);
        this.mNetApi = mNetApi;
        this.mDataCache = mDataCache;
        this.greenDaoManager = greenDaoManager;
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void setLocationMode(final int locationMode) {
        // Vendor and IMEI come from the cached device, and openid and access token come from the
        // cached user, so both must be set in DataCache before this is called.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.setLocationMode(mDataCache.getDevice().getVendor(),
                mDataCache.getDevice().getImei(),
                mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccesstoken(),
                locationMode),mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // Only code 0 updates the local record; with any other code the response
                        // still passes through doOnNext to the subscriber unchanged.
                        if (baseResponse.getCode() == 0) {
                            //设置定位模式成功，修改数据库
                            JuHuoDeviceInfo mJuHuoDeviceInfo = greenDaoManager.getSession().getJuHuoDeviceInfoDao().load(mDataCache.getDevice().getImei());
                            // The record is keyed by the device IMEI, and the whole loaded row is
                            // written back in a transaction with only the mode changed.
                            mJuHuoDeviceInfo.setOpLocationMode(locationMode);
                            greenDaoManager.getSession().getJuHuoDeviceInfoDao().insertOrReplaceInTx(mJuHuoDeviceInfo);
                        }}
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The loading dialog is dismissed in the success, fail and error paths
                        // alike, so a caller can show it before calling setLocationMode.
                        mView.dismissLoadingDialog();
                        mView.setLocationModeSuccess(locationMode);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissLoadingDialog();
                    }
                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        mView.dismissLoadingDialog();
                    }
                });
    }
}
