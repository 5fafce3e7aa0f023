/*
 * Keeps the current device and user in memory, loading each lazily from the greenDAO session the
 * first time it is asked for. The setters only change the cache, while updateDevice writes to the
 * database first and then caches the same object, so later reads see the saved value without
 * another query.
 */
package com.lk.baselibrary;

import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.GreenDaoManager;

import java.util.List;

/**
 * 运行时的缓存
 */
public class DataCache {
    private GreenDaoManager greenDaoManager;
    private DeviceInfo device;
    private UserInfo user;

    public DataCache(GreenDaoManager greenDaoManager) {
        this.greenDaoManager = greenDaoManager;
    }

    /**
     * With several stored devices the last one in the query's list is cached; with none, a fresh
     * unsaved DeviceInfo is returned and the cache stays null, so the next call queries again.
     */
    public DeviceInfo getDevice() {
        if (device == null) {
            List<DeviceInfo> deviceInfos = greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list();

            if (deviceInfos.size() > 0) {
                device = deviceInfos.get(deviceInfos.size() - 1);

            } else {
                return new DeviceInfo();
            }
        }
        return device;
    }

    public void setDevice(DeviceInfo device) {
        this.device = device;
    }

    public UserInfo getUser() {
        if (user == null) {
            // limit(1) with unique() gives at most one row; on an empty user table nothing is
            // cached and the lookup repeats on each call until setUser or a stored row fills it.
            user= greenDaoManager.getSession().getUserInfoDao().queryBuilder().limit(1).unique();
        }
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public void updateDevice(DeviceInfo deviceInfo){
        greenDaoManager.getSession().getDeviceInfoDao().insertOrReplaceInTx(deviceInfo);
        setDevice(deviceInfo);
    }

    @Override
    public String toString() {
        if (user != null && device != null){
            return "user:"+user.toString()+" device:"+device.toString();
        }else {
            return super.toString();
        }
    }
}
