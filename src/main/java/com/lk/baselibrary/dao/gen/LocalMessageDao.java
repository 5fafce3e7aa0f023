/*
 * Persists LocalMessage records in LOCAL_MESSAGE, keyed by a Long id that SQLite can assign. A new
 * entity with a null id leaves slot 1 unbound, SQLite picks the row id, and updateKeyAfterInsert
 * copies that id back into the entity so later updates and deletes can find the row. The message
 * id and file path are optional strings, while type and duration are required numbers. readEntity
 * and readKey read the same five columns back from a cursor.
 */
package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.LocalMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LOCAL_MESSAGE".
*/
public class LocalMessageDao extends AbstractDao<LocalMessage, Long> {

    /**
     * The CREATE and DROP statements repeat this name literally, so a rename must change all
     * three.
     */
    public static final String TABLENAME = "LOCAL_MESSAGE";

    /**
     * Properties of entity LocalMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key maps to a column named _id rather than an upper-case name; _id is the row-id
         * column name that Android's CursorAdapter requires.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Message_id = new Property(1, String.class, "message_id", false, "MESSAGE_ID");
        public final static Property File_path = new Property(2, String.class, "file_path", false, "FILE_PATH");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        /**
         * Duration is a float, but its column is REAL. bindValues widens it with bindDouble and
         * readEntity narrows it back with getFloat, so a float value comes back exactly.
         */
        public final static Property Duration = new Property(4, float.class, "duration", false, "DURATION");
    }


    public LocalMessageDao(DaoConfig config) {
        super(config);
    }
    
    public LocalMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids larger than any used before in this table, so
        // the id of a deleted message is not given to a later row.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_MESSAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MESSAGE_ID\" TEXT," + // 1: message_id
                "\"FILE_PATH\" TEXT," + // 2: file_path
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"DURATION\" REAL NOT NULL );"); // 4: duration
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalMessage entity) {
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, and SQLite then assigns the id of this INTEGER PRIMARY KEY
        // column itself. A non-null id is written as given and must not clash with an existing
        // row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String message_id = entity.getMessage_id();
        if (message_id != null) {
            stmt.bindString(2, message_id);
        }
 
        String file_path = entity.getFile_path();
        if (file_path != null) {
            stmt.bindString(3, file_path);
        }
        // Type and duration are primitives with NOT NULL columns, so they are always bound; the
        // int type widens to long for bindLong.
        stmt.bindLong(4, entity.getType());
        stmt.bindDouble(5, entity.getDuration());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalMessage entity) {
        // Binds exactly as the DatabaseStatement overload above does, so the two must be kept in
        // step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String message_id = entity.getMessage_id();
        if (message_id != null) {
            stmt.bindString(2, message_id);
        }
 
        String file_path = entity.getFile_path();
        if (file_path != null) {
            stmt.bindString(3, file_path);
        }
        stmt.bindLong(4, entity.getType());
        stmt.bindDouble(5, entity.getDuration());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is INTEGER, so it is read with getLong; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LocalMessage readEntity(Cursor cursor, int offset) {
        // Each offset + n must follow the Properties ordinals and the column order in createTable.
        LocalMessage entity = new LocalMessage(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // message_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // file_path
            cursor.getInt(offset + 3), // type
            cursor.getFloat(offset + 4) // duration
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LocalMessage entity, int offset) {
        // Refreshes an existing entity in place from the same positions the constructor call above
        // uses.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMessage_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFile_path(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setDuration(cursor.getFloat(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LocalMessage entity, long rowId) {
        // Example: inserting a message with a null id that SQLite stores as row 7 sets the
        // entity's id to 7 and returns 7 as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LocalMessage entity) {
        // Null-safe: a null entity yields a null key, and an entity not yet inserted may also
        // yield null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalMessage entity) {
        // A null id means the entity has no key yet, for example before its first insert; entity
        // itself must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
