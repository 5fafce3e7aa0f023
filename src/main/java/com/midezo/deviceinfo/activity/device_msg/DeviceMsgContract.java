/*
 * Splits the watch settings screen into a view that only displays state and a presenter that
 * changes it. The view shows the picture URL, name, IMEI, battery text, location mode,
 * stranger-call and volume options, and button and code visibility. It also shows loading progress
 * and confirmation dialogs for delete, dissolve and shut-down. The presenter sets those options
 * and can reset, monitor, unbind, delete or shut down the device and dissolve its group.
 */
package com.midezo.deviceinfo.activity.device_msg;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;

/**
 * 手表设置
 */
public interface DeviceMsgContract {

    interface IView extends IBaseView {
        void setAvator(String url);

        void setName(String name);

        void setDeviceNumber(String imei);

        void setVoltage(String batteryLeft);

        void setLocationMode(int option);

        void setRejectStrangerCall(int opRejectStrangeCall);

        void setVolume(int opSettingVolume);

        void setBtnVisible(int visible);

        void setKvvCodeVisible(int visible);

        void showLoadingProgress();

        void hideProgress();

        void showDeleteWarningDialog();

        void showDissolveDialog();

        void showShuttingDownDialog();

        void Go2First();
    }

    interface IPresenter extends IBasePresenter {
        /**
         * The only presenter method that returns a value; every other method reports back through
         * the view.
         */
        JuHuoDeviceInfo getJuHuoDeviceInfo();

        /**
         * The int options here and in the view setters are codes whose values this interface does
         * not define.
         */
        void setRejectStrangerCall(int option);

        void setVolumeSetting(int volume);

        void resetWatch();

        void monitorDevice(String phone);

        void setLocationMode(int locationMode);

        void dissolveGroup();

        void deleteDevice();

        void unbindDevice();

        void shutDownRemoteDevice();
    }
}
