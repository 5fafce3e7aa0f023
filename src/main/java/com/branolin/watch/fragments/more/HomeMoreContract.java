package com.branolin.watch.fragments.more;

import android.app.Activity;
import android.content.Context;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;

/**
 * Holds the view and presenter contracts of the older more screen; it has no state of its own.
 */
public class HomeMoreContract {
    /**
     * Screen operations the presenter can invoke: field updates, dialogs and progress.
     */
    public interface IView extends IBaseView {

        void setAvator(String url);

        void setDeviceNumber(String number);

        void setName(String name);

        void setRejectStrangerCall(int option);

        void setVoltage(String value);

        void setVolume(int opSettingVolume);

        void setLocationMode(int locationMode);

        void setBtnVisible(int visible);

        void setKvvCodeVisible(int visible);

        void Go2First();

        /**
         * 管理员解散群组的确认框
         */
        void showDissolveDialog();

        /**
         * 成员删除设备的确认框
         */
        void showDeleteWarningDialog();

        /**
         * 展示正在关机的dialog
         */
        void showShuttingDownDialog();

        @Override
        void finishSelf();

        void hideProgress();

        void showLoadingProgress();
    }

    /**
     * Device actions requested by the view. Most report back through IView rather than returning a
     * value.
     */
    public interface IPresenter extends IBasePresenter {

        /**
         * 发送打电话的指令
         */
        void call(Activity activity, String phone);

        void setRejectStrangerCall(int option);

        void setVolumeSetting(int volume);

        /**
         * 解除绑定关系
         */
        void unbindDevice();

        void resetWatch(Context context);

        /**
         * 监听设备
         *
         * @param phone 需要监听的电话号码
         */
        void monitorDevice(String phone);

        /**
         * The only method that returns data directly to the caller.
         */
        JuHuoDeviceInfo getJuHuoDeviceInfo();

        /**
         * 设置设备定位模式
         */
        void setLocationMode(int locationMode);

        void dissolveGroup();

        /**
         * 删除设备
         */
        void deleteDevice();

        /**
         * 一键远程关机
         */
        void shutDownRemoteDevice();
    }
}
