package com.dorrelix.location.dao;

import com.dorrelix.location.dao.gen.AmountDao;
import com.dorrelix.location.dao.gen.DaoSession;
import com.dorrelix.location.dao.gen.LocusDao;
import com.dorrelix.location.dao.gen.RailsDao;

import dagger.Module;
import dagger.Provides;

/**
 * 注入模块，提供 DAO 对象
 */
@Module
public class DaoModule {
    /**
     * Every DAO below comes from this one session, so they share its identity cache.
     */
    private final DaoSession mDaoSession;

    /**
     * 构造函数
     *
     * @param daoSession 对象
     */
    public DaoModule(DaoSession daoSession) {
        mDaoSession = daoSession;
    }

    @Provides
    DaoSession providesDaoSession() {
        return mDaoSession;
    }

    @Provides
    LocusDao providesLocusDao() {
        return mDaoSession.getLocusDao();
    }

    @Provides
    RailsDao providesRailsDao() {
        return mDaoSession.getRailsDao();
    }
    @Provides
    AmountDao providesAmountDao(){
        return mDaoSession.getAmountDao();
    }
}
