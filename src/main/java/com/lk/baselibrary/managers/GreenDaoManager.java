package com.lk.baselibrary.managers;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.gen.DaoMaster;
import com.lk.baselibrary.dao.gen.DaoSession;

/**
 * Opens the app's GreenDAO database and hands out its sessions.
 */
public class GreenDaoManager {

    private static final String DB_NAME = "watch";

    private volatile static GreenDaoManager sInstance = null;

    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    /**
     * Opens the database through MyApplication.getContext(), so the application must have been
     * created first. A manager built here has its own shared session; getInstance() returns the
     * app-wide one.
     */
    public GreenDaoManager() {
        // DevOpenHelper drops and recreates all tables on a schema version upgrade, losing stored
        // rows.
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(MyApplication.getContext(), DB_NAME, null);
        mDaoMaster = new DaoMaster(devOpenHelper.getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
    }

    public static GreenDaoManager getInstance() {
        // Double-checked locking; sInstance must stay volatile so no thread sees a partly built
        // instance.
        if (null == sInstance) {
            synchronized (GreenDaoManager.class) {
                if (null == sInstance) {
                    sInstance = new GreenDaoManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * The session shared by every caller of this manager. Its identity scope caches loaded
     * entities, so a load returns the object this session already holds for that key.
     */
    public DaoSession getSession() {
        return mDaoSession;
    }

    /**
     * A new session on the same database, with an empty cache, so its reads come from the rows
     * as they are now. The shared session is not replaced.
     */
    public DaoSession getNewSession() {
        return mDaoMaster.newSession();
    }
}
