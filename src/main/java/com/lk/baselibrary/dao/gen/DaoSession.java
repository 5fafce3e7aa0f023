/*
 * Builds one greenDAO session over a single Database that owns a DAO for each of the fifteen
 * entity tables imported above. The constructor takes a template DaoConfig per DAO class from the
 * supplied map, copies it, gives the copy an identity scope of the requested type, and hands it to
 * a new DAO bound to this session. Each DAO is then registered under its entity class, so the base
 * session's generic entity calls can find it. The configs stay in fields so that clear() can empty
 * every identity cache of this session in one call.
 */
package com.lk.baselibrary.dao.gen;

import com.lk.baselibrary.dao.ChatGroupContactInfo;
import com.lk.baselibrary.dao.ChatGroupDevicesInfo;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.ChatUnplay;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.DeviceLocation;
import com.lk.baselibrary.dao.HistoryRemark;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;
import com.lk.baselibrary.dao.LocalMessage;
import com.lk.baselibrary.dao.OwnedDevicesInfo;
import com.lk.baselibrary.dao.SosNumber;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.VoiceRemindInfo;
import com.lk.baselibrary.dao.WhiteContactInfo;
import com.lk.baselibrary.dao.watchinfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Session-private copies of the per-table configs. Each one carries the identity scope (entity
     * cache) its DAO uses, and clear() reaches the caches through these fields.
     */
    private final DaoConfig chatGroupContactInfoDaoConfig;
    private final DaoConfig chatGroupDevicesInfoDaoConfig;
    private final DaoConfig chatMessageDaoConfig;
    private final DaoConfig chatUnplayDaoConfig;
    private final DaoConfig deviceInfoDaoConfig;
    private final DaoConfig deviceLocationDaoConfig;
    private final DaoConfig historyRemarkDaoConfig;
    private final DaoConfig juHuoDeviceInfoDaoConfig;
    private final DaoConfig localMessageDaoConfig;
    private final DaoConfig ownedDevicesInfoDaoConfig;
    private final DaoConfig sosNumberDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig voiceRemindInfoDaoConfig;
    private final DaoConfig watchinfoDaoConfig;
    private final DaoConfig whiteContactInfoDaoConfig;

    /**
     * One DAO per table, created once in the constructor and handed out unchanged by the getters
     * for the life of the session.
     */
    private final ChatGroupContactInfoDao chatGroupContactInfoDao;
    private final ChatGroupDevicesInfoDao chatGroupDevicesInfoDao;
    private final ChatMessageDao chatMessageDao;
    private final ChatUnplayDao chatUnplayDao;
    private final DeviceInfoDao deviceInfoDao;
    private final DeviceLocationDao deviceLocationDao;
    private final HistoryRemarkDao historyRemarkDao;
    private final JuHuoDeviceInfoDao juHuoDeviceInfoDao;
    private final LocalMessageDao localMessageDao;
    private final OwnedDevicesInfoDao ownedDevicesInfoDao;
    private final SosNumberDao sosNumberDao;
    private final UserInfoDao userInfoDao;
    private final VoiceRemindInfoDao voiceRemindInfoDao;
    private final watchinfoDao watchinfoDao;
    private final WhiteContactInfoDao whiteContactInfoDao;

    /**
     * daoConfigMap must hold an entry for every DAO class listed below. A missing entry makes
     * get() return null, and the clone() call then throws NullPointerException before any DAO
     * exists. type chooses whether the DAOs cache entities per session or not at all.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning first means the identity scope created next belongs to this session alone. The
        // shared template in the map is left untouched, so two sessions built from the same map do
        // not share cached entities.
        chatGroupContactInfoDaoConfig = daoConfigMap.get(ChatGroupContactInfoDao.class).clone();
        chatGroupContactInfoDaoConfig.initIdentityScope(type);

        chatGroupDevicesInfoDaoConfig = daoConfigMap.get(ChatGroupDevicesInfoDao.class).clone();
        chatGroupDevicesInfoDaoConfig.initIdentityScope(type);

        chatMessageDaoConfig = daoConfigMap.get(ChatMessageDao.class).clone();
        chatMessageDaoConfig.initIdentityScope(type);

        chatUnplayDaoConfig = daoConfigMap.get(ChatUnplayDao.class).clone();
        chatUnplayDaoConfig.initIdentityScope(type);

        deviceInfoDaoConfig = daoConfigMap.get(DeviceInfoDao.class).clone();
        deviceInfoDaoConfig.initIdentityScope(type);

        deviceLocationDaoConfig = daoConfigMap.get(DeviceLocationDao.class).clone();
        deviceLocationDaoConfig.initIdentityScope(type);

        historyRemarkDaoConfig = daoConfigMap.get(HistoryRemarkDao.class).clone();
        historyRemarkDaoConfig.initIdentityScope(type);

        juHuoDeviceInfoDaoConfig = daoConfigMap.get(JuHuoDeviceInfoDao.class).clone();
        juHuoDeviceInfoDaoConfig.initIdentityScope(type);

        localMessageDaoConfig = daoConfigMap.get(LocalMessageDao.class).clone();
        localMessageDaoConfig.initIdentityScope(type);

        ownedDevicesInfoDaoConfig = daoConfigMap.get(OwnedDevicesInfoDao.class).clone();
        ownedDevicesInfoDaoConfig.initIdentityScope(type);

        sosNumberDaoConfig = daoConfigMap.get(SosNumberDao.class).clone();
        sosNumberDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        voiceRemindInfoDaoConfig = daoConfigMap.get(VoiceRemindInfoDao.class).clone();
        voiceRemindInfoDaoConfig.initIdentityScope(type);

        watchinfoDaoConfig = daoConfigMap.get(watchinfoDao.class).clone();
        watchinfoDaoConfig.initIdentityScope(type);

        whiteContactInfoDaoConfig = daoConfigMap.get(WhiteContactInfoDao.class).clone();
        whiteContactInfoDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its identity scope, because each DAO
        // reads its config when it is created. Passing this lets a DAO reach the session, for
        // example to resolve relations through sibling DAOs.
        chatGroupContactInfoDao = new ChatGroupContactInfoDao(chatGroupContactInfoDaoConfig, this);
        chatGroupDevicesInfoDao = new ChatGroupDevicesInfoDao(chatGroupDevicesInfoDaoConfig, this);
        chatMessageDao = new ChatMessageDao(chatMessageDaoConfig, this);
        chatUnplayDao = new ChatUnplayDao(chatUnplayDaoConfig, this);
        deviceInfoDao = new DeviceInfoDao(deviceInfoDaoConfig, this);
        deviceLocationDao = new DeviceLocationDao(deviceLocationDaoConfig, this);
        historyRemarkDao = new HistoryRemarkDao(historyRemarkDaoConfig, this);
        juHuoDeviceInfoDao = new JuHuoDeviceInfoDao(juHuoDeviceInfoDaoConfig, this);
        localMessageDao = new LocalMessageDao(localMessageDaoConfig, this);
        ownedDevicesInfoDao = new OwnedDevicesInfoDao(ownedDevicesInfoDaoConfig, this);
        sosNumberDao = new SosNumberDao(sosNumberDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        voiceRemindInfoDao = new VoiceRemindInfoDao(voiceRemindInfoDaoConfig, this);
        watchinfoDao = new watchinfoDao(watchinfoDaoConfig, this);
        whiteContactInfoDao = new WhiteContactInfoDao(whiteContactInfoDaoConfig, this);

        // Registration maps each entity class to its DAO inside AbstractDaoSession. Session-level
        // calls such as insert(entity) or load(Class, key) look the DAO up by the entity's class,
        // so an entity left unregistered here fails there.
        registerDao(ChatGroupContactInfo.class, chatGroupContactInfoDao);
        registerDao(ChatGroupDevicesInfo.class, chatGroupDevicesInfoDao);
        registerDao(ChatMessage.class, chatMessageDao);
        registerDao(ChatUnplay.class, chatUnplayDao);
        registerDao(DeviceInfo.class, deviceInfoDao);
        registerDao(DeviceLocation.class, deviceLocationDao);
        registerDao(HistoryRemark.class, historyRemarkDao);
        registerDao(JuHuoDeviceInfo.class, juHuoDeviceInfoDao);
        registerDao(LocalMessage.class, localMessageDao);
        registerDao(OwnedDevicesInfo.class, ownedDevicesInfoDao);
        registerDao(SosNumber.class, sosNumberDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(VoiceRemindInfo.class, voiceRemindInfoDao);
        registerDao(watchinfo.class, watchinfoDao);
        registerDao(WhiteContactInfo.class, whiteContactInfoDao);
    }
    
    /**
     * Empties the cached entities of every table in this session. Later loads then build fresh
     * objects from the database rows instead of returning instances held in memory. The DAOs and
     * configs themselves stay usable.
     */
    public void clear() {
        chatGroupContactInfoDaoConfig.clearIdentityScope();
        chatGroupDevicesInfoDaoConfig.clearIdentityScope();
        chatMessageDaoConfig.clearIdentityScope();
        chatUnplayDaoConfig.clearIdentityScope();
        deviceInfoDaoConfig.clearIdentityScope();
        deviceLocationDaoConfig.clearIdentityScope();
        historyRemarkDaoConfig.clearIdentityScope();
        juHuoDeviceInfoDaoConfig.clearIdentityScope();
        localMessageDaoConfig.clearIdentityScope();
        ownedDevicesInfoDaoConfig.clearIdentityScope();
        sosNumberDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
        voiceRemindInfoDaoConfig.clearIdentityScope();
        watchinfoDaoConfig.clearIdentityScope();
        whiteContactInfoDaoConfig.clearIdentityScope();
    }

    /**
     * Plain accessors. Repeated calls return the same DAO instance, which shares this session's
     * database and identity scope.
     */
    public ChatGroupContactInfoDao getChatGroupContactInfoDao() {
        return chatGroupContactInfoDao;
    }

    public ChatGroupDevicesInfoDao getChatGroupDevicesInfoDao() {
        return chatGroupDevicesInfoDao;
    }

    public ChatMessageDao getChatMessageDao() {
        return chatMessageDao;
    }

    public ChatUnplayDao getChatUnplayDao() {
        return chatUnplayDao;
    }

    public DeviceInfoDao getDeviceInfoDao() {
        return deviceInfoDao;
    }

    public DeviceLocationDao getDeviceLocationDao() {
        return deviceLocationDao;
    }

    public HistoryRemarkDao getHistoryRemarkDao() {
        return historyRemarkDao;
    }

    public JuHuoDeviceInfoDao getJuHuoDeviceInfoDao() {
        return juHuoDeviceInfoDao;
    }

    public LocalMessageDao getLocalMessageDao() {
        return localMessageDao;
    }

    public OwnedDevicesInfoDao getOwnedDevicesInfoDao() {
        return ownedDevicesInfoDao;
    }

    public SosNumberDao getSosNumberDao() {
        return sosNumberDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public VoiceRemindInfoDao getVoiceRemindInfoDao() {
        return voiceRemindInfoDao;
    }

    public watchinfoDao getWatchinfoDao() {
        return watchinfoDao;
    }

    public WhiteContactInfoDao getWhiteContactInfoDao() {
        return whiteContactInfoDao;
    }

}
