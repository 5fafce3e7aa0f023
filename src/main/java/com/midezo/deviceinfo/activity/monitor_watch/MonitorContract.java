/*
 * Pairs the remote-monitor screen's view, which receives a default call-back number, with a
 * presenter that sends the monitor request for a given number.
 */
package com.midezo.deviceinfo.activity.monitor_watch;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

/**
 * 远程监听：手表回拨指定号码
 */
public interface MonitorContract {

    interface IView extends IBaseView {
        /**
         * 默认回拨号码
         */
        void setPhone(String phone);
    }

    interface IPresenter extends IBasePresenter {
        void monitorDevice(String phone);
    }
}
