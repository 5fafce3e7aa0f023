/*
 * Maps Locus objects to the SQLite table LOCUS for greenDAO, with the text id as primary key.
 * createTable fixes the seven columns and the Properties ordinals name them. bindValues writes an
 * entity into statement slots 1 to 7, and readEntity reads cursor columns offset+0 to offset+6, so
 * all four must keep the same order. DaoMaster registers this class and creates or drops its table
 * together with the other DAOs.
 */
package com.dorrelix.location.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorrelix.location.bean.Locus;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LOCUS".
*/
public class LocusDao extends AbstractDao<Locus, String> {

    public static final String TABLENAME = "LOCUS";

    /**
     * Properties of entity Locus.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Stamp is the location time in seconds; range queries on it select one day of a track.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Device_id = new Property(1, String.class, "device_id", false, "DEVICE_ID");
        /**
         * lat, lon and stamp are primitive doubles, so their columns are REAL NOT NULL and an
         * unset value is stored as 0.0, never as NULL.
         */
        public final static Property Lat = new Property(2, double.class, "lat", false, "LAT");
        public final static Property Lon = new Property(3, double.class, "lon", false, "LON");
        public final static Property Stamp = new Property(4, double.class, "stamp", false, "STAMP");
        public final static Property Address = new Property(5, String.class, "address", false, "ADDRESS");
        public final static Property LocationType = new Property(6, String.class, "locationType", false, "LOCATION_TYPE");
    }


    public LocusDao(DaoConfig config) {
        super(config);
    }
    
    public LocusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone. DaoMaster.OpenHelper.onCreate
        // passes false, so there a second create fails with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCUS\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"DEVICE_ID\" TEXT," + // 1: device_id
                "\"LAT\" REAL NOT NULL ," + // 2: lat
                "\"LON\" REAL NOT NULL ," + // 3: lon
                "\"STAMP\" REAL NOT NULL ," + // 4: stamp
                "\"ADDRESS\" TEXT," + // 5: address
                "\"LOCATION_TYPE\" TEXT);"); // 6: locationType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement fails when the table is missing; DevOpenHelper passes
        // true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCUS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Locus entity) {
        // Bindings are cleared first because greenDAO reuses the statement for each entity. A null
        // field skips its bind, and without clearing, that slot would keep the previous entity's
        // value.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id leaves slot 1 as NULL, which the NOT NULL primary key rejects when the row is
        // inserted.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String device_id = entity.getDevice_id();
        if (device_id != null) {
            stmt.bindString(2, device_id);
        }
        // These three are bound unconditionally because a primitive double cannot be null.
        stmt.bindDouble(3, entity.getLat());
        stmt.bindDouble(4, entity.getLon());
        stmt.bindDouble(5, entity.getStamp());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
 
        String locationType = entity.getLocationType();
        if (locationType != null) {
            stmt.bindString(7, locationType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Locus entity) {
        // Binds exactly as the DatabaseStatement overload above does, so the two must be kept in
        // step.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String device_id = entity.getDevice_id();
        if (device_id != null) {
            stmt.bindString(2, device_id);
        }
        stmt.bindDouble(3, entity.getLat());
        stmt.bindDouble(4, entity.getLon());
        stmt.bindDouble(5, entity.getStamp());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
 
        String locationType = entity.getLocationType();
        if (locationType != null) {
            stmt.bindString(7, locationType);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column offset+0, the first column in createTable, and a NULL value there
        // gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Locus readEntity(Cursor cursor, int offset) {
        // Each offset + n must follow the Properties ordinals and the column order in createTable.
        Locus entity = new Locus(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // device_id
            cursor.getDouble(offset + 2), // lat
            cursor.getDouble(offset + 3), // lon
            cursor.getDouble(offset + 4), // stamp
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // address
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // locationType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Locus entity, int offset) {
        // Refills an existing object in place, using the same column order as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDevice_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLat(cursor.getDouble(offset + 2));
        entity.setLon(cursor.getDouble(offset + 3));
        entity.setStamp(cursor.getDouble(offset + 4));
        entity.setAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLocationType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final String updateKeyAfterInsert(Locus entity, long rowId) {
        // The key is the id text, not the SQLite row id, so rowId is ignored and the key the
        // caller set is returned unchanged.
        return entity.getId();
    }
    
    @Override
    public String getKey(Locus entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Locus entity) {
        // Needs a non-null entity. An entity whose id is still null counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh existing LOCUS rows.
        return true;
    }
    
}
