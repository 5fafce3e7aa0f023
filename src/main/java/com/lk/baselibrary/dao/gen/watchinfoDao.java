/*
 * Maps watchinfo objects to rows of the WATCHINFO table through the hooks that GreenDAO's
 * AbstractDao calls. bindValues fills an insert or update statement from an entity. readKey and
 * readEntity build or refill entities from a cursor row. updateKeyAfterInsert writes the generated
 * row id back into the entity. Column positions are shared by Properties, createTable, both
 * bindValues overloads and the readers, so all of them must change together.
 */
package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.watchinfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "WATCHINFO".
*/
public class watchinfoDao extends AbstractDao<watchinfo, Long> {

    public static final String TABLENAME = "WATCHINFO";

    /**
     * Properties of entity watchinfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 carries the primary-key flag, and its column is named "_id" rather than "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Imei = new Property(1, String.class, "imei", false, "IMEI");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    }


    public watchinfoDao(DaoConfig config) {
        super(config);
    }
    
    public watchinfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "WATCHINFO"
        // (...), so calling it when the table already exists does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite assign the key when a row is inserted with a NULL id,
        // and SQLite does not reuse ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"WATCHINFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IMEI\" TEXT," + // 1: imei
                "\"NAME\" TEXT);"); // 2: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WATCHINFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, watchinfo entity) {
        // A statement may be reused across entities, so clearing resets every parameter to NULL
        // first; a null field then skips its bind and is stored as NULL rather than keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, so the column with ordinal n binds at n + 1. With a null
            // id, _id stays NULL and SQLite picks the key.
            stmt.bindLong(1, id);
        }
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(2, imei);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, watchinfo entity) {
        // Binds exactly as the DatabaseStatement overload above does, so the two must be kept in
        // step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(2, imei);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's block. offset lets that block start
        // later in a joined cursor. A NULL _id gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public watchinfo readEntity(Cursor cursor, int offset) {
        // Each offset + n must follow the Properties ordinals and the column order in createTable.
        watchinfo entity = new watchinfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imei
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, watchinfo entity, int offset) {
        // Refills an existing entity in place; a NULL column overwrites the field with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImei(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(watchinfo entity, long rowId) {
        // rowId is the id SQLite assigned to the new row. Storing it means getKey and hasKey
        // report the entity as stored from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(watchinfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(watchinfo entity) {
        // Only the id decides this; imei and name are not consulted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update operations on this DAO.
        return true;
    }
    
}
