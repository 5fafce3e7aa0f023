/*
 * Loads the device list through DeviceListModel and hands it to the view. The constructor stores
 * both collaborators, the injected setupListener call then registers this presenter with the view,
 * and start triggers the load.
 */
package com.dorrelix.mine.function.device;

import com.lk.baselibrary.dao.DeviceInfo;

import java.util.List;

import javax.inject.Inject;

final class DevicesPresenter implements DevicesContract.Presenter {
    private DevicesContract.View mView;
    private DeviceListModel mDeviceListModel;

    @Inject
    DevicesPresenter(DevicesContract.View view, DeviceListModel deviceListModel) {
        mView = view;
        mDeviceListModel = deviceListModel;
    }

    @Inject
    void setupListener() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mDeviceListModel.loadDeviceListFromDAO(new DeviceListModel.LoadDeviceListCallback() {
            @Override
            public void success(List<DeviceInfo> deviceInfoList) {
                mView.setDeviceList(deviceInfoList);
            }
        });
    }
}
