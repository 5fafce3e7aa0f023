/*
 * Drives the remote-monitor screen from the cached device and user. onStart fills the view's
 * number field with the cached user's phone. monitorDevice rejects an empty number, shows a
 * loading dialog and sends one request carrying the device's vendor and IMEI, the user's openid
 * and access token, the constant 1 and the number. On success the screen closes; on failure or
 * error only the dialog is dismissed and ResponseSubscriber's own handling runs.
 */
package com.midezo.deviceinfo.activity.monitor_watch;

import android.text.TextUtils;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

/**
 * Sends the monitor command: the watch calls the given number back so the guardian can listen.
 */
public class MonitorPresenter extends RxBasePresenter<MonitorContract.IView, ActivityEvent> implements MonitorContract.IPresenter {

    private JokeNetApi mNetApi;
    private DataCache mDataCache;

    @Inject
    public MonitorPresenter(IBaseView view, LifecycleProvider<ActivityEvent> activityLifecycleProvider,
                            RxHelper<ActivityEvent> activityEventRxHelper, JokeNetApi netApi, DataCache dataCache) {
        super(view, activityLifecycleProvider, activityEventRxHelper);
        mNetApi = netApi;
        mDataCache = dataCache;
    }

    @Override
    public void onStart() {
        // The user's own phone is offered as the call-back number.
        if (mView != null && mDataCache.getUser() != null) {
            mView.setPhone(mDataCache.getUser().getPhone());
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void monitorDevice(String phone) {
        // TextUtils.isEmpty is true for both null and "", so either stops here with a toast and no
        // request.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast("请输入回拨号码");
            return;
        }
        mView.showLoading(R.string.loading);
        // DESTROY is set on mRxHelper before getFlowable is called with mLifecycleProvider, which
        // ties this request to that activity event.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.monitorDevice(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(),
                        mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(), 1, phone), mLifecycleProvider)
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The view may be gone by the time the response arrives, hence the check;
                        // finishSelf runs only after the server accepted the command.
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                            ToastUtil.showShortToast(R.string.send_monitor_device_success);
                            mView.finishSelf();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                        }
                        super.onFailure(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                        }
                        super.onError(e);
                    }
                });
    }
}
