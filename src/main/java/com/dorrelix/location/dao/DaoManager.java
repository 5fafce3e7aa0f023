package com.dorrelix.location.dao;

import com.dorrelix.location.dao.gen.DaoMaster;
import com.dorrelix.location.dao.gen.DaoSession;
import com.lk.baselibrary.MyApplication;

/**
 * Holds the single DAO session for the "location" database.
 */
public class DaoManager {

    private DaoSession mDaoSession;

    private volatile static DaoManager sDaoManager = null;

    private DaoManager(){
        // DevOpenHelper drops and recreates all tables on a schema version upgrade, losing stored
        // rows.
        DaoMaster.DevOpenHelper mHelper=new DaoMaster.DevOpenHelper(MyApplication.getContext(), "location", null);
        DaoMaster mDaoMaster=new DaoMaster(mHelper.getWritableDatabase());
        mDaoSession=mDaoMaster.newSession();
    }

    public static DaoManager getInstance(){
        // Double-checked locking; sDaoManager must stay volatile so no thread sees a partly built
        // instance.
        if(null == sDaoManager){
            synchronized (DaoManager.class){
                if(null == sDaoManager){
                    sDaoManager = new DaoManager();
                }
            }
        }
        return sDaoManager;
    }

    public DaoSession getDaoSession(){
        return mDaoSession;
    }
}
