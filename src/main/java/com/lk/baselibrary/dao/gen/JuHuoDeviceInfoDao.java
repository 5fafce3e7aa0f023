/*
 * Maps JuHuoDeviceInfo objects to rows of the JU_HUO_DEVICE_INFO table and back for greenDAO. Rows
 * are keyed by the imei string, not by a SQLite row id. bindValues fills a statement from an
 * entity by one-based position. readKey and the readEntity overloads read a row starting at a
 * column offset, in the column order set by Properties. Because the key is a text column, the row
 * id from an insert is not copied back into the entity. Numeric fields map to NOT NULL INTEGER and
 * REAL columns, while name, phone and avator may be NULL.
 */
package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.JuHuoDeviceInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "JU_HUO_DEVICE_INFO".
*/
public class JuHuoDeviceInfoDao extends AbstractDao<JuHuoDeviceInfo, String> {

    public static final String TABLENAME = "JU_HUO_DEVICE_INFO";

    /**
     * Properties of entity JuHuoDeviceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The imei string is the primary key, so storing a second entity with the same imei
         * conflicts with the existing row rather than creating a new one.
         */
        public final static Property Imei = new Property(0, String.class, "imei", true, "IMEI");
        public final static Property Vendor = new Property(1, int.class, "vendor", false, "VENDOR");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property Avator = new Property(4, String.class, "avator", false, "AVATOR");
        public final static Property OpRejectStrangeCall = new Property(5, int.class, "opRejectStrangeCall", false, "OP_REJECT_STRANGE_CALL");
        public final static Property OpSettingVolume = new Property(6, int.class, "opSettingVolume", false, "OP_SETTING_VOLUME");
        public final static Property OpLocationMode = new Property(7, int.class, "opLocationMode", false, "OP_LOCATION_MODE");
        public final static Property Voltage = new Property(8, float.class, "voltage", false, "VOLTAGE");
    }


    public JuHuoDeviceInfoDao(DaoConfig config) {
        super(config);
    }
    
    public JuHuoDeviceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IMEI is declared TEXT PRIMARY KEY NOT NULL, so every stored row needs an imei. All int
        // and float fields are NOT NULL because their Java types are primitives.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"JU_HUO_DEVICE_INFO\" (" +
                "\"IMEI\" TEXT PRIMARY KEY NOT NULL ," + // 0: imei
                "\"VENDOR\" INTEGER NOT NULL ," + // 1: vendor
                "\"NAME\" TEXT," + // 2: name
                "\"PHONE\" TEXT," + // 3: phone
                "\"AVATOR\" TEXT," + // 4: avator
                "\"OP_REJECT_STRANGE_CALL\" INTEGER NOT NULL ," + // 5: opRejectStrangeCall
                "\"OP_SETTING_VOLUME\" INTEGER NOT NULL ," + // 6: opSettingVolume
                "\"OP_LOCATION_MODE\" INTEGER NOT NULL ," + // 7: opLocationMode
                "\"VOLTAGE\" REAL NOT NULL );"); // 8: voltage
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JU_HUO_DEVICE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JuHuoDeviceInfo entity) {
        // Clearing first stops a value from the previous entity lingering in a slot that is
        // skipped below. A null imei is left unbound, so the insert fails on the NOT NULL key.
        stmt.clearBindings();
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(1, imei);
        }
        stmt.bindLong(2, entity.getVendor());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(5, avator);
        }
        stmt.bindLong(6, entity.getOpRejectStrangeCall());
        stmt.bindLong(7, entity.getOpSettingVolume());
        stmt.bindLong(8, entity.getOpLocationMode());
        // The float voltage is widened to double for binding. getFloat on read narrows it back, so
        // the stored value round-trips to the same float.
        stmt.bindDouble(9, entity.getVoltage());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JuHuoDeviceInfo entity) {
        // Same bindings as the DatabaseStatement overload, applied to the Android SQLiteStatement.
        stmt.clearBindings();
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(1, imei);
        }
        stmt.bindLong(2, entity.getVendor());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(5, avator);
        }
        stmt.bindLong(6, entity.getOpRejectStrangeCall());
        stmt.bindLong(7, entity.getOpSettingVolume());
        stmt.bindLong(8, entity.getOpLocationMode());
        stmt.bindDouble(9, entity.getVoltage());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns the imei found at column offset, or null when that cell is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public JuHuoDeviceInfo readEntity(Cursor cursor, int offset) {
        // Column i is read at offset + i. With offset 0, imei is column 0 and voltage column 8.
        // The int and float reads skip null checks because those columns are NOT NULL.
        JuHuoDeviceInfo entity = new JuHuoDeviceInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // imei
            cursor.getInt(offset + 1), // vendor
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // avator
            cursor.getInt(offset + 5), // opRejectStrangeCall
            cursor.getInt(offset + 6), // opSettingVolume
            cursor.getInt(offset + 7), // opLocationMode
            cursor.getFloat(offset + 8) // voltage
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, JuHuoDeviceInfo entity, int offset) {
        entity.setImei(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVendor(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvator(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOpRejectStrangeCall(cursor.getInt(offset + 5));
        entity.setOpSettingVolume(cursor.getInt(offset + 6));
        entity.setOpLocationMode(cursor.getInt(offset + 7));
        entity.setVoltage(cursor.getFloat(offset + 8));
     }
    
    @Override
    protected final String updateKeyAfterInsert(JuHuoDeviceInfo entity, long rowId) {
        // rowId is ignored because the key is the imei string, not the SQLite rowid. The entity's
        // existing imei is returned unchanged as its key.
        return entity.getImei();
    }
    
    @Override
    public String getKey(JuHuoDeviceInfo entity) {
        if(entity != null) {
            return entity.getImei();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(JuHuoDeviceInfo entity) {
        // A null entity throws NullPointerException here, while getKey returns null for one.
        return entity.getImei() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base DAO to update and refresh existing instances in place
        // through the three-argument readEntity.
        return true;
    }
    
}
