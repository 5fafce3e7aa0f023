/*
 * Declares the MVP contract for the WeChat entry screen: the view supplies a Context, and the
 * presenter starts WeChat login, passes new intents to an SDK event handler and exchanges an
 * authorization code.
 */
package com.branolin.watch.wxapi;

import android.content.Context;
import android.content.Intent;

import com.midezo.adddevice.base.mvp.IBasePresenter;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.lk.baselibrary.dao.UserInfo;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

interface WXEntryContract {
    interface IView extends IBaseView {
        Context getContext();
    }

    interface IPresenter extends IBasePresenter {
        void wxLogin(int type, UserInfo userInfo);
        void onNewIntent(Intent intent, IWXAPIEventHandler api);
        void getWxInfo(String code);
    }
}
