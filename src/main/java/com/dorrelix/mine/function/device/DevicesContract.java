package com.dorrelix.mine.function.device;

import com.dorrelix.mine.base.BaseView;
import com.lk.baselibrary.dao.DeviceInfo;

import java.util.List;

/**
 * 设备列表的 View 与 Presenter 约定
 */
interface DevicesContract {

    interface View extends BaseView<Presenter> {

        /**
         * 显示设备列表
         */
        void setDeviceList(List<DeviceInfo> deviceList);

    }

    interface Presenter {

        /**
         * 加载设备列表
         */
        void start();

    }
}
