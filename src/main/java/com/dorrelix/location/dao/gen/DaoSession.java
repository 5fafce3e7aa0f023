/*
 * Builds one session over a single database that owns a DAO for each of the Amount, Locus and
 * Rails entity types. The constructor clones each shared DaoConfig from the passed map and gives
 * the clone an identity scope of the requested type. It then builds the DAO on that clone and
 * registers it by entity class, so callers reach the DAOs through the getters or through the base
 * session. clear() empties the three identity caches and leaves the database untouched.
 */
package com.dorrelix.location.dao.gen;

import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.bean.Locus;
import com.dorrelix.location.bean.Rails;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {
    private final DaoConfig amountDaoConfig;
    private final DaoConfig locusDaoConfig;
    private final DaoConfig railsDaoConfig;

    private final AmountDao amountDao;
    private final LocusDao locusDao;
    private final RailsDao railsDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                              daoConfigMap) {
        super(db);

        // The map must hold an entry for each DAO class, or get returns null and clone throws.
        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same map.
        amountDaoConfig = daoConfigMap.get(AmountDao.class).clone();
        amountDaoConfig.initIdentityScope(type);

        locusDaoConfig = daoConfigMap.get(LocusDao.class).clone();
        locusDaoConfig.initIdentityScope(type);

        railsDaoConfig = daoConfigMap.get(RailsDao.class).clone();
        railsDaoConfig.initIdentityScope(type);

        amountDao = new AmountDao(amountDaoConfig, this);
        locusDao = new LocusDao(locusDaoConfig, this);
        railsDao = new RailsDao(railsDaoConfig, this);

        // Registering by entity class lets the base session route generic calls for an entity
        // object to the matching DAO.
        registerDao(Amount.class, amountDao);
        registerDao(Locus.class, locusDao);
        registerDao(Rails.class, railsDao);
    }

    /**
     * Only the cached entity objects are dropped, so later loads build new objects from the
     * database rows.
     */
    public void clear() {
        amountDaoConfig.clearIdentityScope();
        locusDaoConfig.clearIdentityScope();
        railsDaoConfig.clearIdentityScope();
    }

    public AmountDao getAmountDao() {
        return amountDao;
    }

    public LocusDao getLocusDao() {
        return locusDao;
    }

    public RailsDao getRailsDao() {
        return railsDao;
    }

}
