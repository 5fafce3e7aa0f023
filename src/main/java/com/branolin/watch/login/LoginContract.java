/*
 * Links the login presenter and view. The presenter takes the login requests, activity results and
 * new intents that the activity passes on. It reports back through finishAndRemove and the two
 * success callbacks, which save the credentials.
 */
package com.branolin.watch.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.midezo.adddevice.base.mvp.IBasePresenter;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

interface LoginContract {
    interface IPresenter extends IBasePresenter {
        void qqLogin(Activity activity);
        void wxLogin();
        void imeiLogin(String imei, String password);
        void onActivityResult(int requestCode, int resultCode, Intent data);
        void getWxInfo(String code);
        /**
         * The activity passes itself as the handler, so WeChat SDK responses reach its onResp.
         */
        void onNewIntent(Intent intent, IWXAPIEventHandler handler);
    }

    interface IView extends IBaseView{
        void finishAndRemove();
        void imeiLoginSuccess();
        void accountsLoginSuccess();
        Context getContext();
    }
}
