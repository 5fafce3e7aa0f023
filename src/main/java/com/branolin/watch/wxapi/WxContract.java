/*
 * Contract between the WeChat entry screen and its presenter. The view supplies a Context and
 * receives finish or bind callbacks. The presenter starts authorization, forwards incoming intents
 * and exchanges the returned code.
 */
package com.branolin.watch.wxapi;

import android.content.Context;
import android.content.Intent;

import com.midezo.adddevice.base.mvp.IBasePresenter;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public interface WxContract {

    interface IPresenter extends IBasePresenter{

        void wxGo();

        /**
         * 手机回调
         * @param intent
         */
        void onNewIntent(Intent intent, IWXAPIEventHandler handler);

        /**微信第一次接口，获取到那一大堆类似于token之类的东西
         * @param code
         */
        void getWxInfo(String code);
    }

    interface IView extends IBaseView {

        Context getContext();

        void bindWxSuccess();

        void myFnish();
    }
}
