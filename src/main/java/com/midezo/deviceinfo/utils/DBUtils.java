/*
 * Empties every DAO table in the session, the user table included. It then writes back the cached
 * user with group, creator and admin flag cleared, and drops the cached device.
 */
package com.midezo.deviceinfo.utils;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;

import org.greenrobot.greendao.AbstractDao;

public class DBUtils {
    public static void deleteAllDeviceWithoutUser(DaoSession daoSession, DataCache dataCache) {
        AbstractDao[] abstractDaos = daoSession.getAllDaos().toArray(new AbstractDao[0]);
        for (AbstractDao abstractDao : abstractDaos) {
            abstractDao.deleteAll();
        }
        UserInfo userInfo = dataCache.getUser();
        userInfo.setGroupid(null);
        userInfo.setCreatorid(null);
        userInfo.setIsAdmin(false);
        dataCache.setUser(userInfo);
        dataCache.setDevice(null);
        // This re-insert must follow the deleteAll loop, which also removed the user's row.
        daoSession.getUserInfoDao().insertOrReplaceInTx(userInfo);
    }
}
