/*
 * Maps HistoryRemark objects to rows of the HISTORY_REMARK table and back for greenDAO. The table
 * has an auto-increment integer key, three non-null REAL columns and three nullable TEXT columns.
 * bindValues writes an entity into an insert or update statement by one-based parameter position.
 * readKey and the readEntity overloads read a cursor row starting at a caller-given column offset.
 * After an insert, the generated row id is written back into the entity. _queryUserInfo_Remarks
 * lists the rows whose USER_ID equals a given value, using a query built once and then reused.
 */
package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.HistoryRemark;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "HISTORY_REMARK".
*/
public class HistoryRemarkDao extends AbstractDao<HistoryRemark, Long> {

    public static final String TABLENAME = "HISTORY_REMARK";

    /**
     * Properties of entity HistoryRemark.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the zero-based column order that the readers use as the
         * cursor offset. The key maps to "_id", not to a column named after the field.
         */
        public final static Property RemarkId = new Property(0, Long.class, "remarkId", true, "_id");
        public final static Property Log = new Property(1, double.class, "log", false, "LOG");
        public final static Property Lat = new Property(2, double.class, "lat", false, "LAT");
        public final static Property Address = new Property(3, String.class, "address", false, "ADDRESS");
        public final static Property UserId = new Property(4, String.class, "userId", false, "USER_ID");
        public final static Property Radius = new Property(5, double.class, "radius", false, "RADIUS");
        public final static Property Name = new Property(6, String.class, "name", false, "NAME");
    }

    /**
     * Built lazily by _queryUserInfo_Remarks and then kept for the lifetime of this DAO.
     */
    private Query<HistoryRemark> userInfo_RemarksQuery;

    public HistoryRemarkDao(DaoConfig config) {
        super(config);
    }
    
    public HistoryRemarkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing schema does not throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_REMARK\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: remarkId
                "\"LOG\" REAL NOT NULL ," + // 1: log
                "\"LAT\" REAL NOT NULL ," + // 2: lat
                "\"ADDRESS\" TEXT," + // 3: address
                "\"USER_ID\" TEXT," + // 4: userId
                "\"RADIUS\" REAL NOT NULL ," + // 5: radius
                "\"NAME\" TEXT);"); // 6: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_REMARK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryRemark entity) {
        // Clearing first matters because the statement is reused. A nullable field that is skipped
        // below must go in as NULL, not as the value left from the previous entity.
        stmt.clearBindings();
 
        Long remarkId = entity.getRemarkId();
        if (remarkId != null) {
            // Statement parameters are one-based, so column order 0 binds at 1. When remarkId is
            // null it stays unbound, and AUTOINCREMENT assigns the key on insert.
            stmt.bindLong(1, remarkId);
        }
        stmt.bindDouble(2, entity.getLog());
        stmt.bindDouble(3, entity.getLat());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
        stmt.bindDouble(6, entity.getRadius());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryRemark entity) {
        // Same bindings as the DatabaseStatement overload, for callers that work with the Android
        // SQLiteStatement directly.
        stmt.clearBindings();
 
        Long remarkId = entity.getRemarkId();
        if (remarkId != null) {
            stmt.bindLong(1, remarkId);
        }
        stmt.bindDouble(2, entity.getLog());
        stmt.bindDouble(3, entity.getLat());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
        stmt.bindDouble(6, entity.getRadius());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset. For example, offset 3 reads column 3 and returns
        // null if that cell is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HistoryRemark readEntity(Cursor cursor, int offset) {
        // Column i of the entity is read at offset + i. With offset 2, remarkId comes from column
        // 2 and name from column 8. The doubles are read without null checks because their columns
        // are NOT NULL.
        HistoryRemark entity = new HistoryRemark(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // remarkId
            cursor.getDouble(offset + 1), // log
            cursor.getDouble(offset + 2), // lat
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // address
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userId
            cursor.getDouble(offset + 5), // radius
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HistoryRemark entity, int offset) {
        entity.setRemarkId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLog(cursor.getDouble(offset + 1));
        entity.setLat(cursor.getDouble(offset + 2));
        entity.setAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRadius(cursor.getDouble(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HistoryRemark entity, long rowId) {
        // rowId is the id SQLite assigned to the row. Since the key is INTEGER PRIMARY KEY it
        // equals remarkId, so it is stored on the entity and also returned as the key.
        entity.setRemarkId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HistoryRemark entity) {
        if(entity != null) {
            return entity.getRemarkId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryRemark entity) {
        // Unlike getKey, this dereferences entity, so a null entity throws NullPointerException.
        return entity.getRemarkId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "Remarks" to-many relationship of UserInfo. */
    public List<HistoryRemark> _queryUserInfo_Remarks(String userId) {
        // The lock makes only one thread build the shared query. eq(null) only reserves parameter
        // slot 0, which is filled with the real value below.
        synchronized (this) {
            if (userInfo_RemarksQuery == null) {
                QueryBuilder<HistoryRemark> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.UserId.eq(null));
                userInfo_RemarksQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own copy, so setting parameter 0 here cannot
        // change a list call running on another thread. A null userId is bound as the parameter
        // value.
        Query<HistoryRemark> query = userInfo_RemarksQuery.forCurrentThread();
        query.setParameter(0, userId);
        return query.list();
    }

}
