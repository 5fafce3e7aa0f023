/*
 * Supplies the device list from the local GreenDao database. loadDeviceListFromDAO queries all
 * DeviceInfo rows and passes them to the callback synchronously, on the caller's thread.
 */
package com.dorrelix.mine.function.device;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.managers.GreenDaoManager;

import java.util.List;

import javax.inject.Inject;

class DeviceListModel {

    /**
     * openid
     */
    private String mOpenId;

    /**
     * 本地缓存
     */
    @Inject
    DeviceListModel(DataCache dataCache){
        // getUser() must return a user here, otherwise construction fails with a
        // NullPointerException.
        mOpenId = dataCache.getUser().getOpenid();
    }

    /**
     * 从数据库中查询出设备列表
     */
    void loadDeviceListFromDAO(LoadDeviceListCallback callback){

        // The query has no conditions, so every stored DeviceInfo row is returned whatever mOpenId
        // holds. The database is reached through the GreenDaoManager singleton, not through
        // injection.
        List<DeviceInfo> ownedDeviceList = GreenDaoManager.getInstance().getSession().getDeviceInfoDao().
                queryBuilder().list();
        callback.success(ownedDeviceList);

    }

    interface LoadDeviceListCallback{

        void success(List<DeviceInfo> list);

    }

}
