/*
 * Sends a registration request for phone, password and country code through the network API, tied
 * to the activity lifecycle. On success it stores the returned openid and access token, then tells
 * the view. On failure it runs the base failure handling, then tells the view.
 */
package com.midezo.adddevice.activity.register;

import android.content.Context;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.base.mvp.RxBasePresenter;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.midezo.adddevice.rxretrofit.ResponseSubscriber;
import com.midezo.adddevice.rxretrofit.response.RegistResponse;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

public class RegisterPresenter extends RxBasePresenter<RegisterContract.IView, ActivityEvent> implements RegisterContract.IPresenter {
    private SpHelper mSpHelper;


    private JokeNetApi mNetApi;

    @Inject
    public RegisterPresenter(IBaseView view, LifecycleProvider<ActivityEvent> activityLifecycleProvider,
                             JokeNetApi netApi, RxHelper<ActivityEvent> rxUtils) {
        // The base class keeps the view, lifecycle provider and helper, which this class reads as
        // mView, mLifecycleProvider and mRxHelper.
        super(view, activityLifecycleProvider, rxUtils);
        this.mNetApi = netApi;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * id and name are not used; only phone, password and country reach the request.
     */
    public void registAccounts(Context context, String id, String name, String phone, String password, String country) {
        // mSpHelper is set here, before subscribing, so the success callback always finds it.
        mSpHelper = SpHelper.init(context);
        mRxHelper.getFlowable(mNetApi.registAccounts(phone, password, country), mLifecycleProvider)
                .subscribe(new ResponseSubscriber<RegistResponse>() {
                    @Override
                    public void onSuccess(RegistResponse data) {
                        //注册成功就直接进行登录
                        mSpHelper.putString("openid", data.getOpenid());
                        mSpHelper.putString("accesstoken", data.getAccesstoken());
                        mView.registSuccess();
                    }

                    @Override
                    public void onFailure(RegistResponse data) {
                        super.onFailure(data);
                        mView.registFailure();
                    }
                });
    }
}
