/*
 * Stores one location record per device in DEVICE_LOCATION; because imei is the primary key, the
 * table holds at most one row per imei. bindValues writes latitude, longitude, an optional address
 * and a long timestamp into statement slots 1 to 5, and readEntity reads them back from a cursor
 * in the same order. The key is text the caller supplies, so updateKeyAfterInsert returns the
 * existing imei and hasKey only checks that it is set.
 */
package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.DeviceLocation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DEVICE_LOCATION".
*/
public class DeviceLocationDao extends AbstractDao<DeviceLocation, String> {

    /**
     * The SQL below writes the table name out literally, so a rename means changing this constant
     * and both statements.
     */
    public static final String TABLENAME = "DEVICE_LOCATION";

    /**
     * Properties of entity DeviceLocation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Imei = new Property(0, String.class, "imei", true, "IMEI");
        /**
         * Latitude and longitude are Java doubles in REAL NOT NULL columns; SQLite REAL is an
         * 8-byte float, so a double written and read back comes out unchanged.
         */
        public final static Property Lat = new Property(1, double.class, "lat", false, "LAT");
        public final static Property Lon = new Property(2, double.class, "lon", false, "LON");
        public final static Property Address = new Property(3, String.class, "address", false, "ADDRESS");
        /**
         * The timestamp uses bindLong and getLong, so the full 64-bit value is kept.
         */
        public final static Property Timestamp = new Property(4, long.class, "timestamp", false, "TIMESTAMP");
    }


    public DeviceLocationDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceLocationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With IMEI as PRIMARY KEY, inserting a second row for an imei already present fails the
        // uniqueness check, so keeping a device's latest location means updating or replacing its
        // row.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_LOCATION\" (" +
                "\"IMEI\" TEXT PRIMARY KEY NOT NULL ," + // 0: imei
                "\"LAT\" REAL NOT NULL ," + // 1: lat
                "\"LON\" REAL NOT NULL ," + // 2: lon
                "\"ADDRESS\" TEXT," + // 3: address
                "\"TIMESTAMP\" INTEGER NOT NULL );"); // 4: timestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_LOCATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceLocation entity) {
        // Clears old bindings so that an absent address is written as NULL rather than as a value
        // left from an earlier entity.
        stmt.clearBindings();
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(1, imei);
        }
        // The coordinates are bound unconditionally because their columns are NOT NULL and a
        // double cannot be null.
        stmt.bindDouble(2, entity.getLat());
        stmt.bindDouble(3, entity.getLon());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
        stmt.bindLong(5, entity.getTimestamp());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceLocation entity) {
        // Binds exactly as the DatabaseStatement overload above does, so the two must be kept in
        // step.
        stmt.clearBindings();
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(1, imei);
        }
        stmt.bindDouble(2, entity.getLat());
        stmt.bindDouble(3, entity.getLon());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
        stmt.bindLong(5, entity.getTimestamp());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is ordinal 0, the first column of this entity's block starting at offset; a NULL
        // there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public DeviceLocation readEntity(Cursor cursor, int offset) {
        // Each offset + n must follow the Properties ordinals and the column order in createTable.
        DeviceLocation entity = new DeviceLocation(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // imei
            cursor.getDouble(offset + 1), // lat
            cursor.getDouble(offset + 2), // lon
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // address
            cursor.getLong(offset + 4) // timestamp
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeviceLocation entity, int offset) {
        // Refreshes an existing entity in place, reading the same five positions as the
        // constructor call above.
        entity.setImei(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLat(cursor.getDouble(offset + 1));
        entity.setLon(cursor.getDouble(offset + 2));
        entity.setAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTimestamp(cursor.getLong(offset + 4));
     }
    
    @Override
    protected final String updateKeyAfterInsert(DeviceLocation entity, long rowId) {
        // The key is the imei text, not the SQLite row id, so rowId is ignored and the key the
        // caller set is returned unchanged.
        return entity.getImei();
    }
    
    @Override
    public String getKey(DeviceLocation entity) {
        // Null-safe: a null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getImei();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceLocation entity) {
        // Dereferences entity with no check, so entity must not be null; a null imei means the
        // entity has no key.
        return entity.getImei() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
