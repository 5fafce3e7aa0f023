/*
 * Maps OwnedDevicesInfo objects to the OWNED_DEVICES_INFO table, whose primary key imei is the
 * second column, behind openid. Every positional step follows that order: bindValues puts openid
 * in slot 1 and imei in slot 2, and readEntity reads openid at offset + 0 and imei at offset + 1.
 * The key is text the caller supplies, so updateKeyAfterInsert returns the existing imei and
 * hasKey tests whether it is set. Nothing in the schema makes openid unique, so many rows can
 * share one openid while each imei appears at most once.
 */
package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.OwnedDevicesInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "OWNED_DEVICES_INFO".
*/
public class OwnedDevicesInfoDao extends AbstractDao<OwnedDevicesInfo, String> {

    /**
     * The SQL in createTable and dropTable writes this name out literally, so a rename has to
     * change all three.
     */
    public static final String TABLENAME = "OWNED_DEVICES_INFO";

    /**
     * Properties of entity OwnedDevicesInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is imei at ordinal 1, so readKey reads offset + 1.
         */
        public final static Property Openid = new Property(0, String.class, "openid", false, "OPENID");
        /**
         * Ordinal 1 also fixes the statement slot (2) and the cursor position (offset + 1) used
         * for the key, so moving this property means changing bindValues, readKey and both
         * readEntity methods together.
         */
        public final static Property Imei = new Property(1, String.class, "imei", true, "IMEI");
        public final static Property Groupid = new Property(2, String.class, "groupid", false, "GROUPID");
        public final static Property Avator = new Property(3, String.class, "avator", false, "AVATOR");
        /**
         * Vendor and the four support flags are int properties in INTEGER NOT NULL columns; only
         * the string properties can be null.
         */
        public final static Property Vendor = new Property(4, int.class, "vendor", false, "VENDOR");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(6, String.class, "phone", false, "PHONE");
        public final static Property SupportVideoCall = new Property(7, int.class, "supportVideoCall", false, "SUPPORT_VIDEO_CALL");
        public final static Property SupportStep = new Property(8, int.class, "supportStep", false, "SUPPORT_STEP");
        public final static Property SupportPhoto = new Property(9, int.class, "supportPhoto", false, "SUPPORT_PHOTO");
        public final static Property SupportFindDevice = new Property(10, int.class, "supportFindDevice", false, "SUPPORT_FIND_DEVICE");
    }


    public OwnedDevicesInfoDao(DaoConfig config) {
        super(config);
    }
    
    public OwnedDevicesInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are created in ordinal order, and the PRIMARY KEY clause on the second column
        // gives the table its key without moving imei to the front.
        db.execSQL("CREATE TABLE " + constraint + "\"OWNED_DEVICES_INFO\" (" +
                "\"OPENID\" TEXT," + // 0: openid
                "\"IMEI\" TEXT PRIMARY KEY NOT NULL ," + // 1: imei
                "\"GROUPID\" TEXT," + // 2: groupid
                "\"AVATOR\" TEXT," + // 3: avator
                "\"VENDOR\" INTEGER NOT NULL ," + // 4: vendor
                "\"NAME\" TEXT," + // 5: name
                "\"PHONE\" TEXT," + // 6: phone
                "\"SUPPORT_VIDEO_CALL\" INTEGER NOT NULL ," + // 7: supportVideoCall
                "\"SUPPORT_STEP\" INTEGER NOT NULL ," + // 8: supportStep
                "\"SUPPORT_PHOTO\" INTEGER NOT NULL ," + // 9: supportPhoto
                "\"SUPPORT_FIND_DEVICE\" INTEGER NOT NULL );"); // 10: supportFindDevice
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OWNED_DEVICES_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OwnedDevicesInfo entity) {
        // Clearing resets every slot to NULL, so a null string skipped below is stored as NULL
        // instead of a value bound for an earlier entity.
        stmt.clearBindings();
 
        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(1, openid);
        }
 
        // The key goes in slot 2; a null imei leaves that slot NULL, which the NOT NULL primary
        // key column rejects.
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(2, imei);
        }
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(3, groupid);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(4, avator);
        }
        // Vendor at ordinal 4 takes slot 5. The support flags at ordinals 7 to 10 take slots 8 to
        // 11.
        stmt.bindLong(5, entity.getVendor());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }
        // The support flags are bound whatever their values, since their columns accept no NULL.
        stmt.bindLong(8, entity.getSupportVideoCall());
        stmt.bindLong(9, entity.getSupportStep());
        stmt.bindLong(10, entity.getSupportPhoto());
        stmt.bindLong(11, entity.getSupportFindDevice());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OwnedDevicesInfo entity) {
        // Binds exactly as the DatabaseStatement overload above does, so the two must be kept in
        // step.
        stmt.clearBindings();
 
        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(1, openid);
        }
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(2, imei);
        }
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(3, groupid);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(4, avator);
        }
        stmt.bindLong(5, entity.getVendor());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }
        stmt.bindLong(8, entity.getSupportVideoCall());
        stmt.bindLong(9, entity.getSupportStep());
        stmt.bindLong(10, entity.getSupportPhoto());
        stmt.bindLong(11, entity.getSupportFindDevice());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns the row's imei as the key; a NULL in that column gives null.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    @Override
    public OwnedDevicesInfo readEntity(Cursor cursor, int offset) {
        // Each offset + n must follow the Properties ordinals and the column order in createTable.
        OwnedDevicesInfo entity = new OwnedDevicesInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // openid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imei
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avator
            cursor.getInt(offset + 4), // vendor
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // phone
            cursor.getInt(offset + 7), // supportVideoCall
            cursor.getInt(offset + 8), // supportStep
            cursor.getInt(offset + 9), // supportPhoto
            cursor.getInt(offset + 10) // supportFindDevice
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OwnedDevicesInfo entity, int offset) {
        // Refreshes an existing entity in place from the same eleven positions the constructor
        // call above reads.
        entity.setOpenid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setImei(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvator(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVendor(cursor.getInt(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSupportVideoCall(cursor.getInt(offset + 7));
        entity.setSupportStep(cursor.getInt(offset + 8));
        entity.setSupportPhoto(cursor.getInt(offset + 9));
        entity.setSupportFindDevice(cursor.getInt(offset + 10));
     }
    
    @Override
    protected final String updateKeyAfterInsert(OwnedDevicesInfo entity, long rowId) {
        // The key is the imei text, not the SQLite row id, so rowId is ignored and the key the
        // caller set is returned unchanged.
        return entity.getImei();
    }
    
    @Override
    public String getKey(OwnedDevicesInfo entity) {
        // Null-safe: a null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getImei();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OwnedDevicesInfo entity) {
        // Dereferences entity with no check, so entity must not be null; a null imei means the
        // entity has no key.
        return entity.getImei() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
