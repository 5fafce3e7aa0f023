/*
 * Loads the cached device's current reward count from the server and pushes it to the view, and
 * sends a new count chosen by the user. Both requests use the device IMEI and the cached user's
 * openid and access token. They go through the Rx helper bound to the activity lifecycle, and
 * report failures as toasts.
 */
package com.midezo.deviceinfo.activity.love_reward;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.DeviceMsgResponse;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.net.SocketTimeoutException;

import javax.inject.Inject;

public class LoveRewardPresenter extends RxBasePresenter<LoveRewardContract.IView, ActivityEvent>
        implements LoveRewardContract.IPresenter {

    private JokeNetApi mNetApi;
    private DataCache mDataCache;

    @Inject
    public LoveRewardPresenter(IBaseView view, LifecycleProvider<ActivityEvent> activityLifecycleProvider,
                               RxHelper<ActivityEvent> activityEventRxHelper, JokeNetApi mNetApi, DataCache mDataCache) {
        super(view, activityLifecycleProvider, activityEventRxHelper);
        this.mNetApi = mNetApi;
        this.mDataCache = mDataCache;
    }

    @Override
    public void onStart() {
        // Starting the fetch here means the count appears as soon as the activity calls onStart
        // after injection.
        getDeviceReward();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void getDeviceReward() {
        mRxHelper.getFlowable(mNetApi.queryFlower(mDataCache.getDevice().getImei(),
                mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccesstoken())
        ,mLifecycleProvider)
                .subscribe(new ResponseSubscriber<DeviceMsgResponse>() {
                    @Override
                    public void onSuccess(DeviceMsgResponse response) {
                        // The server count is passed as is; the activity's 0 to 99 clamp applies
                        // only to later button presses.
                        mView.initReward(response.getOpFlower());
                    }

                    @Override
                    public void onFailure(DeviceMsgResponse response) {
                        // A reply the subscriber treats as failed shows the server's own message
                        // text.
                        mView.showShortToast(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a socket timeout gets the fixed network-error toast; every other
                        // throwable goes to ResponseSubscriber's default handling.
                        if (e instanceof SocketTimeoutException) {
                            mView.showShortToast("网络连接异常，请求失败");
                        } else {
                            super.onError(e);
                        }
                    }
                });
    }

    @Override
    public void sendReward(int rewardCount) {
        // There is no loading dialog or local write here. Success just asks the view to confirm,
        // and the count on screen is the one already set by the buttons.
        mRxHelper.getFlowable(mNetApi.sendReward(mDataCache.getDevice().getImei(),
                mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccesstoken(),rewardCount)
        ,mLifecycleProvider)
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.showRewardSuccess();
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        mView.showShortToast(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof SocketTimeoutException) {
                            mView.showShortToast("网络连接异常，请求失败");
                        } else {
                            super.onError(e);
                        }
                    }
                });
    }
}
