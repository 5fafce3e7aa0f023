/*
 * Maps ChatGroupDevicesInfo objects to rows of the CHAT_GROUP_DEVICES_INFO SQLite table for
 * greenDAO, keyed by the imei text. The Properties ordinals, the column order in createTable, the
 * 1-based bind indexes in both bindValues overloads and the cursor offsets in readKey and both
 * readEntity methods all describe the same twelve columns. A column change therefore has to be
 * made in every one of them. The greenDAO base class calls bindValues when writing and readEntity
 * when loading, and it uses getKey, hasKey and updateKeyAfterInsert to track entities by key.
 * createTable and dropTable are static and are run for the whole schema from DaoMaster.
 */
package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.ChatGroupDevicesInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CHAT_GROUP_DEVICES_INFO".
*/
public class ChatGroupDevicesInfoDao extends AbstractDao<ChatGroupDevicesInfo, String> {

    public static final String TABLENAME = "CHAT_GROUP_DEVICES_INFO";

    /**
     * Properties of entity ChatGroupDevicesInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both the cursor offset and one less than the bind index. The true flag
         * marks IMEI as the primary key, which is why the DAO's key type is String.
         */
        public final static Property Imei = new Property(0, String.class, "imei", true, "IMEI");
        public final static Property Avator = new Property(1, String.class, "avator", false, "AVATOR");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * Primitive int properties such as this one map to INTEGER NOT NULL columns and are never
         * bound or read as null.
         */
        public final static Property Vendor = new Property(3, int.class, "vendor", false, "VENDOR");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property Groupid = new Property(5, String.class, "groupid", false, "GROUPID");
        public final static Property Identity = new Property(6, String.class, "identity", false, "IDENTITY");
        public final static Property Sex = new Property(7, String.class, "sex", false, "SEX");
        public final static Property SupportVideoCall = new Property(8, int.class, "supportVideoCall", false, "SUPPORT_VIDEO_CALL");
        public final static Property SupportStep = new Property(9, int.class, "supportStep", false, "SUPPORT_STEP");
        public final static Property SupportPhoto = new Property(10, int.class, "supportPhoto", false, "SUPPORT_PHOTO");
        public final static Property SupportFindDevice = new Property(11, int.class, "supportFindDevice", false, "SUPPORT_FIND_DEVICE");
    }


    /**
     * Used when the DAO is made without a session; the second constructor also links the DAO to
     * the DaoSession that owns it.
     */
    public ChatGroupDevicesInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ChatGroupDevicesInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // on an existing table; with false it fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IMEI is the primary key and NOT NULL, so a row can only be inserted with an imei set;
        // every int-backed column is NOT NULL as well.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_GROUP_DEVICES_INFO\" (" +
                "\"IMEI\" TEXT PRIMARY KEY NOT NULL ," + // 0: imei
                "\"AVATOR\" TEXT," + // 1: avator
                "\"NAME\" TEXT," + // 2: name
                "\"VENDOR\" INTEGER NOT NULL ," + // 3: vendor
                "\"PHONE\" TEXT," + // 4: phone
                "\"GROUPID\" TEXT," + // 5: groupid
                "\"IDENTITY\" TEXT," + // 6: identity
                "\"SEX\" TEXT," + // 7: sex
                "\"SUPPORT_VIDEO_CALL\" INTEGER NOT NULL ," + // 8: supportVideoCall
                "\"SUPPORT_STEP\" INTEGER NOT NULL ," + // 9: supportStep
                "\"SUPPORT_PHOTO\" INTEGER NOT NULL ," + // 10: supportPhoto
                "\"SUPPORT_FIND_DEVICE\" INTEGER NOT NULL );"); // 11: supportFindDevice
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error; with true it does
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_GROUP_DEVICES_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatGroupDevicesInfo entity) {
        // The statement is reused for every entity written, and absent strings below are simply
        // left unbound. Clearing first is what turns them into NULL instead of the previous
        // entity's value.
        stmt.clearBindings();
 
        String imei = entity.getImei();
        // A null imei leaves parameter 1 NULL, which the NOT NULL primary key rejects on insert,
        // so imei must be set before the entity is written.
        if (imei != null) {
            stmt.bindString(1, imei);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(2, avator);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // The bind index is the ordinal plus one: vendor has ordinal 3 and goes to parameter 4.
        // The int values need no null check because their columns are NOT NULL.
        stmt.bindLong(4, entity.getVendor());
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(6, groupid);
        }
 
        String identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindString(7, identity);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(8, sex);
        }
        stmt.bindLong(9, entity.getSupportVideoCall());
        stmt.bindLong(10, entity.getSupportStep());
        stmt.bindLong(11, entity.getSupportPhoto());
        stmt.bindLong(12, entity.getSupportFindDevice());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatGroupDevicesInfo entity) {
        // Binds exactly as the DatabaseStatement overload above does, so the two must be kept in
        // step.
        stmt.clearBindings();
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(1, imei);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(2, avator);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getVendor());
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(6, groupid);
        }
 
        String identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindString(7, identity);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(8, sex);
        }
        stmt.bindLong(9, entity.getSupportVideoCall());
        stmt.bindLong(10, entity.getSupportStep());
        stmt.bindLong(11, entity.getSupportPhoto());
        stmt.bindLong(12, entity.getSupportFindDevice());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column. Offset is where this entity's columns start in the cursor, so
        // with offset 0 the imei comes from column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new object through the all-arguments constructor. Text columns are null-checked so
     * that a NULL stays null, while int columns are read directly since they can't be NULL. With
     * offset 4, for example, vendor comes from cursor column 7.
     */
    @Override
    public ChatGroupDevicesInfo readEntity(Cursor cursor, int offset) {
        // Each offset + n must follow the Properties ordinals and the column order in createTable.
        ChatGroupDevicesInfo entity = new ChatGroupDevicesInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // imei
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // avator
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // vendor
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // groupid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // identity
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sex
            cursor.getInt(offset + 8), // supportVideoCall
            cursor.getInt(offset + 9), // supportStep
            cursor.getInt(offset + 10), // supportPhoto
            cursor.getInt(offset + 11) // supportFindDevice
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChatGroupDevicesInfo entity, int offset) {
        // Refills an existing object in place, column by column, using the same offsets as the
        // constructor form above, so the two readers must stay in step.
        entity.setImei(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAvator(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVendor(cursor.getInt(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGroupid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIdentity(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSex(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSupportVideoCall(cursor.getInt(offset + 8));
        entity.setSupportStep(cursor.getInt(offset + 9));
        entity.setSupportPhoto(cursor.getInt(offset + 10));
        entity.setSupportFindDevice(cursor.getInt(offset + 11));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ChatGroupDevicesInfo entity, long rowId) {
        // The key is the imei text, not the SQLite row id, so rowId is ignored and the key the
        // caller set is returned unchanged.
        return entity.getImei();
    }
    
    @Override
    public String getKey(ChatGroupDevicesInfo entity) {
        // A null entity yields a null key instead of an exception; hasKey below has no such check
        // and expects a non-null entity.
        if(entity != null) {
            return entity.getImei();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatGroupDevicesInfo entity) {
        // True whenever imei is set, even if no row with that key exists yet, so it only says that
        // a key is present, not that the row is stored.
        return entity.getImei() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
