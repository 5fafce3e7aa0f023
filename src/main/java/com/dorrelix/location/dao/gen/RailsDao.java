/*
 * Maps Rails objects to the RAILS table for greenDAO, keyed by the text id. The eleven columns
 * follow the Properties ordinals; bindValues writes them into slots 1 to 11 and readEntity reads
 * them from offset+0 to offset+10. A column that is added or moved must therefore change
 * createTable, Properties, both bindValues and both readEntity together. Besides the key, only
 * STATUS is NOT NULL, because status is the entity's one primitive field. DaoMaster creates and
 * drops this table together with the other two.
 */
package com.dorrelix.location.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorrelix.location.bean.Rails;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "RAILS".
*/
public class RailsDao extends AbstractDao<Rails, String> {

    public static final String TABLENAME = "RAILS";

    /**
     * Properties of entity Rails.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is the server id of the rail, so deleteByKey takes that id. Lon, lat and radius
         * are boxed, so their columns may be NULL.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * lon and lat are written as double and read back with getFloat. A float widened to double
         * and narrowed again returns the same value, so the centre survives the round trip
         * unchanged.
         */
        public final static Property Lon = new Property(2, Float.class, "lon", false, "LON");
        public final static Property Lat = new Property(3, Float.class, "lat", false, "LAT");
        public final static Property Radius = new Property(4, Integer.class, "radius", false, "RADIUS");
        public final static Property Address = new Property(5, String.class, "address", false, "ADDRESS");
        public final static Property Device_id = new Property(6, String.class, "device_id", false, "DEVICE_ID");
        /**
         * status is a primitive int, so its column is NOT NULL and an unset status is stored as 0.
         */
        public final static Property Status = new Property(7, int.class, "status", false, "STATUS");
        public final static Property Starttime = new Property(8, String.class, "starttime", false, "STARTTIME");
        public final static Property Endedtime = new Property(9, String.class, "endedtime", false, "ENDEDTIME");
        /**
         * week is stored exactly as given; nothing here checks its length or characters.
         */
        public final static Property Week = new Property(10, String.class, "week", false, "WEEK");
    }


    public RailsDao(DaoConfig config) {
        super(config);
    }
    
    public RailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone; DaoMaster.OpenHelper.onCreate
        // passes false.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RAILS\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"LON\" REAL," + // 2: lon
                "\"LAT\" REAL," + // 3: lat
                "\"RADIUS\" INTEGER," + // 4: radius
                "\"ADDRESS\" TEXT," + // 5: address
                "\"DEVICE_ID\" TEXT," + // 6: device_id
                "\"STATUS\" INTEGER NOT NULL ," + // 7: status
                "\"STARTTIME\" TEXT," + // 8: starttime
                "\"ENDEDTIME\" TEXT," + // 9: endedtime
                "\"WEEK\" TEXT);"); // 10: week
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // DevOpenHelper.onUpgrade passes true, so a missing table is not an error there.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RAILS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Rails entity) {
        // Bindings are cleared first because greenDAO reuses the statement for each entity. A null
        // field skips its bind, and without clearing, that slot would keep the previous rail's
        // value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 as NULL, which the NOT NULL primary key rejects on insert.
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Float lon = entity.getLon();
        if (lon != null) {
            // The Float is widened to double for bindDouble. A null lon leaves slot 3 as NULL,
            // which the nullable LON column accepts.
            stmt.bindDouble(3, lon);
        }
 
        Float lat = entity.getLat();
        if (lat != null) {
            stmt.bindDouble(4, lat);
        }
 
        Integer radius = entity.getRadius();
        if (radius != null) {
            // radius is bound as a long; for example, 500 metres is stored as INTEGER 500, and a
            // null radius leaves the slot NULL.
            stmt.bindLong(5, radius);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
 
        String device_id = entity.getDevice_id();
        if (device_id != null) {
            stmt.bindString(7, device_id);
        }
        // status is always bound and never left NULL, matching its NOT NULL column.
        stmt.bindLong(8, entity.getStatus());
 
        String starttime = entity.getStarttime();
        if (starttime != null) {
            stmt.bindString(9, starttime);
        }
 
        String endedtime = entity.getEndedtime();
        if (endedtime != null) {
            stmt.bindString(10, endedtime);
        }
 
        String week = entity.getWeek();
        if (week != null) {
            // week goes into slot 11 because slot numbers start at 1 while the Properties ordinals
            // start at 0, where week is 10.
            stmt.bindString(11, week);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Rails entity) {
        // Binds exactly as the DatabaseStatement overload above does, so the two must be kept in
        // step.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Float lon = entity.getLon();
        if (lon != null) {
            stmt.bindDouble(3, lon);
        }
 
        Float lat = entity.getLat();
        if (lat != null) {
            stmt.bindDouble(4, lat);
        }
 
        Integer radius = entity.getRadius();
        if (radius != null) {
            stmt.bindLong(5, radius);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
 
        String device_id = entity.getDevice_id();
        if (device_id != null) {
            stmt.bindString(7, device_id);
        }
        stmt.bindLong(8, entity.getStatus());
 
        String starttime = entity.getStarttime();
        if (starttime != null) {
            stmt.bindString(9, starttime);
        }
 
        String endedtime = entity.getEndedtime();
        if (endedtime != null) {
            stmt.bindString(10, endedtime);
        }
 
        String week = entity.getWeek();
        if (week != null) {
            stmt.bindString(11, week);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column offset+0, the first column in createTable, and a NULL value there
        // gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Rails readEntity(Cursor cursor, int offset) {
        // Each offset + n must follow the Properties ordinals and the column order in createTable.
        Rails entity = new Rails(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2), // lon
            cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), // lat
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // radius
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // address
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // device_id
            cursor.getInt(offset + 7), // status
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // starttime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // endedtime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // week
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Rails entity, int offset) {
        // Refills an existing Rails in place, using the same column order as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // The isNull check keeps a NULL LON as null instead of the 0 that getFloat returns. A rail
        // saved without a centre therefore reads back with null lon and lat.
        entity.setLon(cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2));
        entity.setLat(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setRadius(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDevice_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // STATUS is NOT NULL, so it is read with getInt and no isNull check.
        entity.setStatus(cursor.getInt(offset + 7));
        entity.setStarttime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEndedtime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setWeek(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final String updateKeyAfterInsert(Rails entity, long rowId) {
        // The key is the id text, not the SQLite row id, so rowId is ignored and the key the
        // caller set is returned unchanged.
        return entity.getId();
    }
    
    @Override
    public String getKey(Rails entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Rails entity) {
        // Needs a non-null entity. A rail whose id is still null counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh existing RAILS rows.
        return true;
    }
    
}
