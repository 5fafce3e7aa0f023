/*
 * Pairs a view with changeStatus and refresh callbacks with a presenter that loads the user info
 * and sets a receive option passed as an int.
 */
package com.midezo.deviceinfo.activity.open_wx_notification;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

/**
 * 开启微信公众号通知
 */
public interface OpenNotificationWxContract {

    interface IView extends IBaseView {
        void changeStatus();

        void refresh();
    }

    interface IPresenter extends IBasePresenter {
        void getUserInfo();

        void setWxOption(int receiveAble);
    }
}
