/*
 * Maps DeviceInfo objects to rows of the DEVICE_INFO table and back, through the hooks that
 * greenDAO's AbstractDao calls when it writes or loads entities. Writes go through bindValues,
 * which fills statement slots 1 to 15 in column order. Reads go through readEntity and readKey,
 * which pull the same columns from a cursor, starting at an offset the caller gives. The imei
 * string is the primary key, so getKey, hasKey and updateKeyAfterInsert all return or test imei. A
 * lazily built query, shared by every caller of this DAO, lists the devices whose openid matches a
 * given value.
 */
package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.DeviceInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "DEVICE_INFO".
*/
public class DeviceInfoDao extends AbstractDao<DeviceInfo, String> {

    /**
     * The SQL in createTable and dropTable spells the table name out rather than using this
     * constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "DEVICE_INFO";

    /**
     * Properties of entity DeviceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is the IMEI, supplied by the caller or the server rather than generated. Openid
         * joins a device to its UserInfo row (see _queryUserInfo_Devices).
         */
        public final static Property Imei = new Property(0, String.class, "imei", true, "IMEI");
        /**
         * The first Property argument is the ordinal, which readEntity uses as the cursor position
         * after offset: openid at ordinal 1 is read from offset + 1. The Property objects
         * themselves serve as column references in QueryBuilder conditions, as in the where clause
         * of _queryUserInfo_Devices.
         */
        public final static Property Openid = new Property(1, String.class, "openid", false, "OPENID");
        /**
         * Int properties such as vendor map to INTEGER NOT NULL columns and are always bound, so
         * those columns never hold NULL.
         */
        public final static Property Vendor = new Property(2, int.class, "vendor", false, "VENDOR");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property Avator = new Property(5, String.class, "avator", false, "AVATOR");
        public final static Property Groupid = new Property(6, String.class, "groupid", false, "GROUPID");
        public final static Property Sex = new Property(7, String.class, "sex", false, "SEX");
        public final static Property Identity = new Property(8, String.class, "identity", false, "IDENTITY");
        public final static Property AccountNum = new Property(9, int.class, "accountNum", false, "ACCOUNT_NUM");
        public final static Property ChatGroupNum = new Property(10, int.class, "chatGroupNum", false, "CHAT_GROUP_NUM");
        public final static Property SupportVideoCall = new Property(11, int.class, "supportVideoCall", false, "SUPPORT_VIDEO_CALL");
        public final static Property SupportStep = new Property(12, int.class, "supportStep", false, "SUPPORT_STEP");
        public final static Property SupportPhoto = new Property(13, int.class, "supportPhoto", false, "SUPPORT_PHOTO");
        public final static Property SupportFindDevice = new Property(14, int.class, "supportFindDevice", false, "SUPPORT_FIND_DEVICE");
    }

    /**
     * Built on first use in _queryUserInfo_Devices and then reused for the life of this DAO; it is
     * read and assigned only inside synchronized (this).
     */
    private Query<DeviceInfo> userInfo_DevicesQuery;

    public DeviceInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning session to the base DAO along with the table config.
     */
    public DeviceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is already there; with false, creating an existing table makes execSQL
        // throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the cursor positions that readEntity reads. NOT NULL is set
        // on the key and on every int column, while the other text columns allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_INFO\" (" +
                "\"IMEI\" TEXT PRIMARY KEY NOT NULL ," + // 0: imei
                "\"OPENID\" TEXT," + // 1: openid
                "\"VENDOR\" INTEGER NOT NULL ," + // 2: vendor
                "\"NAME\" TEXT," + // 3: name
                "\"PHONE\" TEXT," + // 4: phone
                "\"AVATOR\" TEXT," + // 5: avator
                "\"GROUPID\" TEXT," + // 6: groupid
                "\"SEX\" TEXT," + // 7: sex
                "\"IDENTITY\" TEXT," + // 8: identity
                "\"ACCOUNT_NUM\" INTEGER NOT NULL ," + // 9: accountNum
                "\"CHAT_GROUP_NUM\" INTEGER NOT NULL ," + // 10: chatGroupNum
                "\"SUPPORT_VIDEO_CALL\" INTEGER NOT NULL ," + // 11: supportVideoCall
                "\"SUPPORT_STEP\" INTEGER NOT NULL ," + // 12: supportStep
                "\"SUPPORT_PHOTO\" INTEGER NOT NULL ," + // 13: supportPhoto
                "\"SUPPORT_FIND_DEVICE\" INTEGER NOT NULL );"); // 14: supportFindDevice
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // As in createTable, the flag decides whether a missing table is ignored or makes execSQL
        // fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceInfo entity) {
        // Clearing first resets every slot to NULL, so a string skipped below is stored as NULL
        // instead of a value bound for an earlier entity.
        stmt.clearBindings();
 
        String imei = entity.getImei();
        if (imei != null) {
            // A null imei goes in as NULL and the insert fails on the NOT NULL primary key.
            stmt.bindString(1, imei);
        }
 
        // Nullable strings are bound only when set, and a skipped slot stays NULL, which these
        // TEXT columns accept.
        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(2, openid);
        }
        // Statement slots are 1-based, so vendor at ordinal 2 goes in slot 3. Every later bind
        // index is its ordinal plus one, up to supportFindDevice at ordinal 14 in slot 15.
        stmt.bindLong(3, entity.getVendor());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(6, avator);
        }
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(7, groupid);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(8, sex);
        }
 
        String identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindString(9, identity);
        }
        // The int getters widen to long for bindLong; these six columns are NOT NULL, so they are
        // bound unconditionally.
        stmt.bindLong(10, entity.getAccountNum());
        stmt.bindLong(11, entity.getChatGroupNum());
        stmt.bindLong(12, entity.getSupportVideoCall());
        stmt.bindLong(13, entity.getSupportStep());
        stmt.bindLong(14, entity.getSupportPhoto());
        stmt.bindLong(15, entity.getSupportFindDevice());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceInfo entity) {
        // Binds exactly as the DatabaseStatement overload above does, so the two must be kept in
        // step.
        stmt.clearBindings();
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(1, imei);
        }
 
        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(2, openid);
        }
        stmt.bindLong(3, entity.getVendor());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(6, avator);
        }
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(7, groupid);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(8, sex);
        }
 
        String identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindString(9, identity);
        }
        stmt.bindLong(10, entity.getAccountNum());
        stmt.bindLong(11, entity.getChatGroupNum());
        stmt.bindLong(12, entity.getSupportVideoCall());
        stmt.bindLong(13, entity.getSupportStep());
        stmt.bindLong(14, entity.getSupportPhoto());
        stmt.bindLong(15, entity.getSupportFindDevice());
    }

    /**
     * The key is ordinal 0, the first column of this entity's block in the cursor; a NULL there
     * yields a null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public DeviceInfo readEntity(Cursor cursor, int offset) {
        // Each offset + n must follow the Properties ordinals and the column order in createTable.
        DeviceInfo entity = new DeviceInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // imei
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // openid
            cursor.getInt(offset + 2), // vendor
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // avator
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // groupid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sex
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // identity
            cursor.getInt(offset + 9), // accountNum
            cursor.getInt(offset + 10), // chatGroupNum
            cursor.getInt(offset + 11), // supportVideoCall
            cursor.getInt(offset + 12), // supportStep
            cursor.getInt(offset + 13), // supportPhoto
            cursor.getInt(offset + 14) // supportFindDevice
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place from the same columns, so a caller holding that object
     * sees the row's current values; the positions must match the constructor call above.
     */
    @Override
    public void readEntity(Cursor cursor, DeviceInfo entity, int offset) {
        entity.setImei(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOpenid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVendor(cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAvator(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGroupid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSex(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIdentity(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAccountNum(cursor.getInt(offset + 9));
        entity.setChatGroupNum(cursor.getInt(offset + 10));
        entity.setSupportVideoCall(cursor.getInt(offset + 11));
        entity.setSupportStep(cursor.getInt(offset + 12));
        entity.setSupportPhoto(cursor.getInt(offset + 13));
        entity.setSupportFindDevice(cursor.getInt(offset + 14));
     }
    
    @Override
    protected final String updateKeyAfterInsert(DeviceInfo entity, long rowId) {
        // The key is the imei text, not the SQLite row id, so rowId is ignored and the key the
        // caller set is returned unchanged.
        return entity.getImei();
    }
    
    /**
     * Returns null for a null entity instead of throwing, and otherwise returns the imei, which is
     * itself null for an entity that was never given one.
     */
    @Override
    public String getKey(DeviceInfo entity) {
        if(entity != null) {
            return entity.getImei();
        } else {
            return null;
        }
    }

    /**
     * Dereferences entity with no check, so entity must not be null; an entity whose imei is null
     * counts as having no key.
     */
    @Override
    public boolean hasKey(DeviceInfo entity) {
        return entity.getImei() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "Devices" to-many relationship of UserInfo. */
    public List<DeviceInfo> _queryUserInfo_Devices(String openid) {
        // Builds the shared query once, under the lock so that two threads cannot both build it.
        synchronized (this) {
            if (userInfo_DevicesQuery == null) {
                QueryBuilder<DeviceInfo> queryBuilder = queryBuilder();
                // The condition is built with a null placeholder value; the real openid is
                // supplied later through parameter 0 on each per-thread copy.
                queryBuilder.where(Properties.Openid.eq(null));
                userInfo_DevicesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy, so setting the parameter here cannot
        // change a query that another thread is running.
        Query<DeviceInfo> query = userInfo_DevicesQuery.forCurrentThread();
        // Parameter 0 is the single where condition, the openid placeholder set when the query was
        // built.
        query.setParameter(0, openid);
        // Runs the query and returns every DEVICE_INFO row whose OPENID equals the given value; no
        // ORDER BY is set, so the row order is not fixed.
        return query.list();
    }

}
