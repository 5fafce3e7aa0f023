/*
 * Contract for binding a watch and showing its profile: the view exposes each form field as a
 * getter and receives results through success, failure and error callbacks. It also controls a
 * wait dialog and a move to the login screen.
 */
package com.midezo.deviceinfo.activity.equipment_data;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.bean.DevicesData;
import com.midezo.deviceinfo.bean.DevicesValue;

import java.util.ArrayList;

/**
 * 绑定手表 / 查看与编辑宝贝资料
 */
public interface AddWatchContract {

    interface IView extends IBaseView {
        String getNameValue();

        String getImeiValue();

        String getSexValue();

        String getBirthdayValue();

        String getHeightValue();

        String getWeightValue();

        String getDevicePhoneValue();

        String getLocalPhoneValue();

        String getRelationshipValue();

        /**
         * The relationship comes both as text and as an int id, so the two should be kept in step.
         */
        int getRelationshipId();

        String getHeadImagePath();

        void getDevicesData(DevicesData devicesData);

        /**
         * Two device lists arrive in one call, as dList and mList.
         */
        void getDevicesValue(ArrayList<DevicesValue> dList, ArrayList<DevicesValue> mList);

        void addDevicesSuccess();

        void addDevicesFailure();

        void addDevicesErorr();

        void modifyDevicesSuccess();

        void modifyFailure();

        /**
         * The view shows and hides the waiting state itself, so the presenter has to call
         * hideLoading on every outcome to clear it.
         */
        void showWaitDialog();

        void hideLoading();

        void JumpToLogin();
    }

    /**
     * None of the presenter calls takes arguments, so any form data has to be read through the
     * view's getters above.
     */
    interface IPresenter extends IBasePresenter {
        void addDevicesValue();

        void getDevicesValue();

        void modifyDevicesValue();
    }
}
