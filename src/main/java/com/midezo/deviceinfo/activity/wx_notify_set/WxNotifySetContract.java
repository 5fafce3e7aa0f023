/*
 * MVP contract for the WeChat push settings screen; neither side adds anything to the base view
 * and presenter.
 */
package com.midezo.deviceinfo.activity.wx_notify_set;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

/**
 * 微信推送设置
 */
public interface WxNotifySetContract {

    interface IView extends IBaseView {
    }

    interface IPresenter extends IBasePresenter {
    }
}
