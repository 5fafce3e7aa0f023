/*
 * Defines the two sides of the device-details form. The view owns the input fields, the device it
 * was opened with and navigation, and the presenter drives validation and saving.
 */
package com.midezo.adddevice.activity.add_device;

import com.midezo.adddevice.base.mvp.IBasePresenter;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.lk.baselibrary.dao.DeviceInfo;

/**
 * 填写设备名称与号码
 */
public interface AddDeviceMsgContract {

    interface IView extends IBaseView {
        String getName();

        String getPhone();

        String getConfirmPhone();

        void setName(String value);

        void setPhone(String value);

        void setConfirmPhone(String value);

        void setBtnNextText(int resId);

        /**
         * 启动页面时带入的设备
         */
        DeviceInfo getExtraData();

        void jump2Main();
    }

    interface IPresenter extends IBasePresenter {
        /**
         * Validates the form and saves the device; if a check fails, nothing is saved.
         */
        void next();
    }
}
