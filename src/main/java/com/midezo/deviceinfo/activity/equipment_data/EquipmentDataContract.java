/*
 * Contract for adding and editing a child's device profile: the view exposes the form fields as
 * getters and receives fetched data and add or modify results through callbacks.
 */
package com.midezo.deviceinfo.activity.equipment_data;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.bean.DevicesData;
import com.midezo.deviceinfo.bean.DevicesValue;

import java.util.ArrayList;

/**
 * 添加 / 编辑宝贝资料
 */
public interface EquipmentDataContract {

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

        int getRelationshipId();

        String getHeadImagePath();

        void getDevicesData(DevicesData response);

        /**
         * Devices arrive in two lists: those in the chat group and those owned.
         */
        void getDevicesValue(ArrayList<DevicesValue> chatGroupDevices, ArrayList<DevicesValue> ownedDevices);

        void addDevicesSuccess();

        void addDevicesFailure();

        void addDevicesErorr();

        void modifyDevicesSuccess();

        void modifyFailure();
    }

    /**
     * All presenter calls take no arguments, so their input comes from the view's getters.
     */
    interface IPresenter extends IBasePresenter {
        void addDevicesValue();

        void getDevicesValue();

        void modifyDevicesValue();

        /**
         * Unlike the add-watch contract, this presenter can also delete a device; no view callback
         * reports the result of the delete.
         */
        void deleteDevice();
    }
}
