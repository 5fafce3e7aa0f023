/*
 * Stores WhiteContactInfo objects in the WHITE_CONTACT_INFO SQLite table through greenDAO, keyed
 * by the long in the _id column rather than by a string. The schema methods, the two bindValues
 * overloads and the two readEntity overloads all follow one column order, ordinal n being column
 * n, cursor offset n and bind index n + 1. Unlike a string key, this key is written back by the
 * DAO: after an insert, updateKeyAfterInsert copies the row id SQLite returns into long_id. The
 * text ID column is an ordinary column here, not the key.
 */
package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.WhiteContactInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "WHITE_CONTACT_INFO".
*/
public class WhiteContactInfoDao extends AbstractDao<WhiteContactInfo, Long> {

    /**
     * Must name the same table as the quoted literal in createTable and dropTable.
     */
    public static final String TABLENAME = "WHITE_CONTACT_INFO";

    /**
     * Properties of entity WhiteContactInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * long_id is a primitive key, so it is always bound: an entity that was never stored has
         * 0 there, and insertOrReplace writes it to row id 0.
         */
        public final static Property Long_id = new Property(0, long.class, "long_id", true, "_id");
        public final static Property Imei = new Property(1, String.class, "imei", false, "IMEI");
        /**
         * Id is a plain text column, not the key, so finding a contact by it needs a query on this
         * property rather than load().
         */
        public final static Property Id = new Property(2, String.class, "id", false, "ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        /**
         * Type and Time are primitives with NOT NULL columns, always bound and read without
         * isNull.
         */
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property Avator = new Property(6, String.class, "avator", false, "AVATOR");
        public final static Property Relationship_image_id = new Property(7, String.class, "relationship_image_id", false, "RELATIONSHIP_IMAGE_ID");
        public final static Property Identity = new Property(8, String.class, "identity", false, "IDENTITY");
        public final static Property Openid = new Property(9, String.class, "openid", false, "OPENID");
        /**
         * A double kept in a REAL column, written with bindDouble and read with getDouble.
         */
        public final static Property Time = new Property(10, double.class, "time", false, "TIME");
    }


    public WhiteContactInfoDao(DaoConfig config) {
        super(config);
    }
    
    public WhiteContactInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing WHITE_CONTACT_INFO table is left as it is instead of
        // the call failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is SQLite's row id alias. AUTOINCREMENT only picks a new id when NULL is bound for
        // it; bindValues always binds getLong_id(), so the stored id is whatever the entity holds.
        db.execSQL("CREATE TABLE " + constraint + "\"WHITE_CONTACT_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: long_id
                "\"IMEI\" TEXT," + // 1: imei
                "\"ID\" TEXT," + // 2: id
                "\"NAME\" TEXT," + // 3: name
                "\"PHONE\" TEXT," + // 4: phone
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"AVATOR\" TEXT," + // 6: avator
                "\"RELATIONSHIP_IMAGE_ID\" TEXT," + // 7: relationship_image_id
                "\"IDENTITY\" TEXT," + // 8: identity
                "\"OPENID\" TEXT," + // 9: openid
                "\"TIME\" REAL NOT NULL );"); // 10: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes this call fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WHITE_CONTACT_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills 11 parameters. clearBindings comes first so a null string field of this entity is
     * stored as NULL rather than a value left in the reused statement by an earlier entity;
     * parameter 1 is bound unconditionally because long_id is a primitive.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, WhiteContactInfo entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getLong_id());
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(2, imei);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
        stmt.bindLong(6, entity.getType());
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(7, avator);
        }
 
        String relationship_image_id = entity.getRelationship_image_id();
        if (relationship_image_id != null) {
            stmt.bindString(8, relationship_image_id);
        }
 
        String identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindString(9, identity);
        }
 
        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(10, openid);
        }
        // Index 11 is ordinal 10; bindDouble matches the REAL column and the getDouble read.
        stmt.bindDouble(11, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WhiteContactInfo entity) {
        // Binds exactly as the DatabaseStatement overload above does, so the two must be kept in
        // step.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getLong_id());
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(2, imei);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
        stmt.bindLong(6, entity.getType());
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(7, avator);
        }
 
        String relationship_image_id = entity.getRelationship_image_id();
        if (relationship_image_id != null) {
            stmt.bindString(8, relationship_image_id);
        }
 
        String identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindString(9, identity);
        }
 
        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(10, openid);
        }
        stmt.bindDouble(11, entity.getTime());
    }

    /**
     * _id is NOT NULL, so the key is read without an isNull check and boxed; offset 0 reads column
     * 0, offset 3 reads column 3.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new object from one row; strings go through isNull so NULL reads back as null,
     * while long_id, type and time are read directly.
     */
    @Override
    public WhiteContactInfo readEntity(Cursor cursor, int offset) {
        // Each offset + n must follow the Properties ordinals and the column order in createTable.
        WhiteContactInfo entity = new WhiteContactInfo(
            cursor.getLong(offset + 0), // long_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imei
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
            cursor.getInt(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // avator
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // relationship_image_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // identity
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // openid
            cursor.getDouble(offset + 10) // time
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing object, long_id included, using the same offsets as
     * the constructor version.
     */
    @Override
    public void readEntity(Cursor cursor, WhiteContactInfo entity, int offset) {
        entity.setLong_id(cursor.getLong(offset + 0));
        entity.setImei(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setAvator(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRelationship_image_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIdentity(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOpenid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTime(cursor.getDouble(offset + 10));
     }
    
    /**
     * Takes the row id SQLite returned for the insert, stores it in the entity and returns it as
     * the key. Example: an insert that returns row id 7 leaves long_id at 7 and getKey then gives
     * 7; when long_id was bound as 5, SQLite returns 5 and the value stays the same.
     */
    @Override
    protected final Long updateKeyAfterInsert(WhiteContactInfo entity, long rowId) {
        entity.setLong_id(rowId);
        return rowId;
    }
    
    /**
     * Boxes long_id; an entity never stored gives 0, not null, so a key of 0 may belong either to
     * a new object or to a stored row 0.
     */
    @Override
    public Long getKey(WhiteContactInfo entity) {
        if(entity != null) {
            return entity.getLong_id();
        } else {
            return null;
        }
    }

    /**
     * Every call throws, whatever the entity holds.
     */
    @Override
    public boolean hasKey(WhiteContactInfo entity) {
        // A primitive key is never null, so there is no "has no key yet" state to report.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Tells greenDAO the DAO may change entity objects, as updateKeyAfterInsert does when it sets
     * long_id.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
