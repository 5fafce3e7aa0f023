/*
 * Runs a WeChat OAuth login through the OpenSDK and the app's network API. wxGo() registers the
 * SDK client and sends an authorization request. The activity then passes incoming intents to
 * onNewIntent(), which hands them to the SDK only after wxGo() has created the client. With the
 * code from that reply, getWxInfo() fetches a token and openid, then chains a user-info request.
 * That request's result is posted on the default EventBus before the view is told to finish. Both
 * requests are bound to the activity lifecycle through the RxHelper.
 */
package com.branolin.watch.wxapi;

import android.content.Intent;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.base.mvp.RxBasePresenter;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.midezo.adddevice.rxretrofit.ResponseSubscriber;
import com.midezo.adddevice.rxretrofit.response.WXLoginResponse;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.bean.WxUserinfoResponse;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.SpHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

final class WxPresenter extends RxBasePresenter<WxContract.IView, ActivityEvent> implements WxContract.IPresenter {

    /**
     * Null until wxGo() runs. onNewIntent() checks this, so intents that arrive before it are
     * ignored.
     */
    private IWXAPI mWXAPI;

    private int bindWx = 0;
    private int type = 0;//0 默认情况  1.绑定  2.登录

    private JokeNetApi mNetApi;

    @Inject
    WxPresenter(IBaseView view, LifecycleProvider<ActivityEvent> activityLifecycleProvider, RxHelper<ActivityEvent> activityEventRxHelper, JokeNetApi netApi, DaoSession daoSession, SpHelper spHelper, DataCache cache) {
        super(view, activityLifecycleProvider, activityEventRxHelper);
        mNetApi = netApi;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void wxGo() {
        mWXAPI = WXAPIFactory.createWXAPI(MyApplication.getContext(), "YOUR_WECHAT_APP_ID");
        mWXAPI.registerApp("YOUR_WECHAT_APP_ID");
        type = 2;
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The SDK returns the state value in the auth response, which lets the response handler
        // match the reply to this request.
        req.state = "wx_login_ypb";
        mWXAPI.sendReq(req);
    }

    @Override
    public void onNewIntent(Intent intent, IWXAPIEventHandler handler) {
        // Guards against an intent delivered before wxGo(), which would otherwise dereference a
        // null client.
        if (mWXAPI != null) {
            mWXAPI.handleIntent(intent, handler);
        }
    }

    @Override
    public void getWxInfo(String code) {
        mRxHelper.getFlowable(mNetApi.getWechatToken("YOUR_WECHAT_APP_SECRET", "YOUR_WECHAT_APP_ID", code), mLifecycleProvider).subscribe(new ResponseSubscriber<WXLoginResponse>() {
            @Override
            public void onSuccess(WXLoginResponse response) {
                response.getOpenid();
                response.getAccess_token();
                // The user-info request needs both the access token and the openid from the token
                // response.
                getWxUserData(response);
            }
        });
    }


    private void getWxUserData(WXLoginResponse response) {
        mRxHelper.getFlowable(mNetApi.getWeChatUserInfo(response.getAccess_token(), response.getOpenid()), mLifecycleProvider).subscribe(new ResponseSubscriber<WxUserinfoResponse>() {
            @Override
            public void onSuccess(WxUserinfoResponse response) {
                // Listeners elsewhere receive the user info through the EventBus. Posting comes
                // before myFnish() so the event is sent while the screen still exists.
                EventBus.getDefault().post(response);
                mView.myFnish();
            }
        });

    }

}
