/*
 * Groups a view interface and a presenter interface. IPresenter takes device commands such as
 * remote shutdown, volume, location mode, reset, monitoring, finding, calling, unbinding,
 * dissolving a group and deletion. IView offers what can be asked of the screen in return: showing
 * progress, dialogs and success states, filling in setting values, and jumping to other screens.
 */
package com.branolin.watch.fragments.new_more;

import android.app.Activity;
import android.content.Context;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;

public class TxMoreContract {
    public interface IView extends IBaseView {

        void jumpMocpaer();

        /**
         * 展示正在关机的dialog
         */
        void showShuttingDownDialog();

        void hideProgress();

        void showLoadingProgress();

        void showSuccessFind();

        void setName(String name);

        void setVolume(int volumeWarn);

        void setLocationMode(int locationMode);

        void setBtnVisible(int mode);

        void jumpAlarm();

        void jumpMonitor();

        void jumpVideoCall();

        void jumpClassDisable();

        void jumpCheckTraffic();

        void jumpLoveReWard();

        void jumpContract();

        void jumpPhoto();

        void jumpWatchData();

        void jumpSOs();

        void Go2First();

        @Override
        void finishSelf();

        void setRejectStrangerCall(int callWarn);

        void setKvvCodeVisible(int mode);

    }

    public interface IPresenter extends IBasePresenter {

        /**
         * 一键远程关机
         */
        void shutDownRemoteDevice();

        void setVolumeSetting(int volume);

        /**
         * 设置设备定位模式
         */
        void setLocationMode(int mode);

        void resetWatch(Context context);

        /**
         * 解除绑定关系
         */
        void unbindDevice();

        /**
         * 监听设备
         *
         * @param number 需要监听的电话号码
         */
        void monitorDevice(String number);

        /**
         * 立即寻找
         *
         * @param type type
         */
        void findDevice(int type);

        void dissolveGroup();

        /**
         * 发送打电话的指令
         */
        void call(Activity mActivity, String number);

        /**
         * 删除设备
         */
        void deleteDevice(Context context);

        void setRejectStrangerCall(int mode);

        /**
         * The only member of either interface that returns a value; every other method in IView
         * and IPresenter is void.
         */
        JuHuoDeviceInfo getJuHuoDeviceInfo();
    }
}
