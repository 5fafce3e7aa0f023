/*
 * Defines the user-details form: the view exposes the input fields, the joined device and
 * navigation.
 */
package com.midezo.adddevice.activity.add_user;

import com.midezo.adddevice.base.mvp.IBasePresenter;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.lk.baselibrary.dao.DeviceInfo;

/**
 * 加入设备后填写自己的名字与手机号
 */
public interface AddUserMsgContract {

    interface IView extends IBaseView {
        String getName();

        String getPhone();

        String getConfirmPhone();

        /**
         * 启动页面时带入的设备
         */
        DeviceInfo getExtraData();

        void jump2Main();
    }

    interface IPresenter extends IBasePresenter {
        /**
         * This shares its name with the view's jump2Main, but it validates and saves before asking
         * the view to navigate.
         */
        void jump2Main();
    }
}
